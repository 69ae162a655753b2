package common.wheel;

/**
 * The whole numbers from minValue to maxValue, both included, written with the given
 * String.format pattern or, without one, as plain decimals.
 */
public class NumericWheelAdapter implements WheelAdapter {
	private final int minValue;
	private final int maxValue;
	private final String format;

	public NumericWheelAdapter(int minValue, int maxValue) {
		this(minValue, maxValue, null);
	}

	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	public String getItem(int index) {
		int value = minValue + index;
		return format != null ? String.format(format, value) : Integer.toString(value);
	}
}

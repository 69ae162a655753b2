/*
 * Holds one chart sample, a text label and an integer value.
 */
package common.charts;

public class DataPoint {

    public String label;
    public int value;

    public DataPoint(String label, int value) {
        this.label = label;
        this.value = value;
    }
}

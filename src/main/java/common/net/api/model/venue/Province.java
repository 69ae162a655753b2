package common.net.api.model.venue;

/**
 * 省份列表
 */
public class Province extends NamedEntity {
	//所包含的市
	public NamedEntity[] city;
}

package common.net.api.model.venue;

/**
 * 球场信息
 */
public class Club extends NamedEntity {
	/**
	 * 球场的地址
	 */
	public String address;
	/**
	 * Plain string like address; this class does no parsing of it.
	 */
	public String location;
	/**
	 * logo 图片地址
	 */
	
	public String logo;
	
}

/*
 * Holds the API base host, which NetManager.initConfig overwrites from config.txt.
 */
package common.net.api;

public class ApiConfig {

	public static String apiHost = "http://api.example";

}

/*
 * Global holder for a single width and height pair. clear resets both to zero, and setLayout
 * replaces both.
 */
package common.net.tool;

public class LayoutSize {
	public static int width=0,height=0;
	public static void clear(){
		width=0;
		height=0;
	}
	public static void setLayout(int w,int h){
		width=w;
		height=h;
	}
}

/*
 * Plain holder for one call-log row, every column kept as a string.
 */
package common.contacts;

public class CallRecord
{
  public String name;
  public String number;
  public String date;
  public String duration;
  public String type;
  public String isNew;
}

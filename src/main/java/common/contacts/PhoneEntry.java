/*
 * One phone row of a contact: number, type and label strings.
 */
package common.contacts;

public class PhoneEntry
{
  public String number;
  public String type;
  public String label;
}

/*
 * Holds one contact's name, phone flag and accepted phone numbers.
 */
package common.contacts;

import java.util.ArrayList;

public class ContactInfo
{
  public String name;
  public int phoneCount;
  public ArrayList<PhoneEntry> phones;
}

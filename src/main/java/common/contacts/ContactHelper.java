/*
 * Reads and writes the device's call log and contacts through the ContentResolver, turning rows
 * into CallRecord and ContactInfo objects. Each reader queries a provider, walks the cursor, logs
 * fields through CommonUtils.log and closes the cursor before returning. Both readers return null
 * rather than an empty list when no rows come back. Contacts need a second query per contact to
 * fetch its phone rows.
 */
package common.contacts;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import java.util.ArrayList;

import common.net.tool.CommonUtils;

public class ContactHelper {

	/**
	 * 通讯录中所有用来标识手机号码信息的Projection
	 * 
	 */
	private static final String[] contactProjection = new String[] {
			CommonDataKinds.Phone.DISPLAY_NAME, // index 0
			CommonDataKinds.Phone.NUMBER, // index 1
			CommonDataKinds.Phone.PHOTO_ID, // index 2
			CommonDataKinds.Phone.CONTACT_ID // index 3
	};


	/**
	 * Returns null, not an empty list, when the log has no rows; each column is read as a string,
	 * including the numeric DATE, DURATION and TYPE values.
	 */
	public static ArrayList<CallRecord> getCallRecord(Context context) {
		Cursor localCursor = context.getContentResolver().query(
				CallLog.Calls.CONTENT_URI, null, null, null, null);
		ArrayList<CallRecord> listRecord = null;

		if (localCursor.moveToFirst()) {
			listRecord = new ArrayList<CallRecord>();
			do {
				CallRecord record = new CallRecord();
				record.number = localCursor.getString(localCursor
						.getColumnIndex(Calls.NUMBER));
				record.type = localCursor.getString(localCursor
						.getColumnIndex(Calls.TYPE));
				record.date = localCursor.getString(localCursor
						.getColumnIndexOrThrow(Calls.DATE));
				record.name = localCursor.getString(localCursor
						.getColumnIndexOrThrow(Calls.CACHED_NAME));
				record.duration = localCursor.getString(localCursor
						.getColumnIndexOrThrow(Calls.DURATION));
				record.isNew = localCursor.getString(localCursor
						.getColumnIndexOrThrow(Calls.NEW));

				CommonUtils.log("phoneNumber = " + record.number);
				CommonUtils.log("contactName = " + record.name );
				CommonUtils.log("type = " + record.type);
				CommonUtils.log("callTime = " + record.date);
				CommonUtils.log("callDuration = " + record.duration);
				CommonUtils.log("isNew = " + record.isNew);
				listRecord.add(record);
			} while (localCursor.moveToNext());

			CommonUtils.log("listRecord.size = " + listRecord.size());
		}
		localCursor.close();
		return listRecord;
	}
	/*
	 * 遍历手机通讯录数据
	 */
	public static ArrayList<ContactInfo> getPhoneContacts(Context mContext) {
		// Null is returned when the query yields null or no contacts; otherwise every contact is
		// added, and one without phones keeps phones as null.
		ContentResolver resolver = mContext.getContentResolver();
		// 获取手机联系人
		Cursor phoneCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

		ArrayList<ContactInfo> listContact = null;
		if (phoneCursor != null && phoneCursor.getCount() > 0) {
			listContact = new ArrayList<ContactInfo>();

			while (phoneCursor.moveToNext()) {
				// 得到联系人ID
				String contactId = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts._ID));

				ContactInfo contact = new ContactInfo();
				contact.name = phoneCursor.getString(phoneCursor
						.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
				// HAS_PHONE_NUMBER is a 0/1 flag, so phoneCount ends up 0 or 1 rather than a count
				// of numbers.
				contact.phoneCount = phoneCursor
						.getInt(phoneCursor
								.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

				//如果有电话字段则继续
				if (contact.phoneCount > 0) {
					contact.phones = new ArrayList<PhoneEntry>();

					// Fetches this contact's phone rows by matching CONTACT_ID to the id read
					// above.
					Cursor phones = resolver.query(
							ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
							null,
							null);

					if (phones.moveToFirst()) {
						do
						{
							String phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
							String type = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
							String label = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));

							//去掉所有的非法电话
							if (CommonUtils.isNullOrEmpty(phone) || phone.length() != 11
									|| phone.charAt(0) != '1')
								continue;
							
							PhoneEntry phoneEntry = new PhoneEntry();
							phoneEntry.number = phone;
							phoneEntry.type = type;
							phoneEntry.label = label;
							contact.phones.add(phoneEntry);
						} while(phones.moveToNext());
					}
					phones.close();
				}

				// A contact whose numbers were all filtered out is still added, with an empty
				// phones list.
				listContact.add(contact);

			}
			CommonUtils.log("listContact.size = " + listContact.size());
		}
		if (phoneCursor != null) {
			phoneCursor.close();
		}
		return listContact;
	}
	/**
	 * True when the contacts provider returns at least one row; false also when the query returns
	 * null.
	 */
	public static boolean hasContact(Context context) {
		ContentResolver resolver = context.getContentResolver();
		Cursor phoneCursor = resolver.query(
				ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		if (phoneCursor == null) {
			return false;
		}
		boolean hasAny = phoneCursor.getCount() > 0;
		phoneCursor.close();
		return hasAny;
	}

	/**
	 * 向通话记录中中插入信息 {@link Context#getContentResolver()}
	 * 
	 * @param context
	 */
	public static final void insertCallRecord(Context context,
			CallRecord record) {
		// Copies five of the record's fields into the new call-log row; name is left out.
		ContentValues values = new ContentValues();
		values.put(Calls.NUMBER, record.number);
		values.put(Calls.DATE, record.date);
		values.put(Calls.DURATION, record.duration);
		values.put(Calls.TYPE, record.type);
		values.put(Calls.NEW, record.isNew);
		context.getContentResolver()
				.insert(Calls.CONTENT_URI, values);
	}
}

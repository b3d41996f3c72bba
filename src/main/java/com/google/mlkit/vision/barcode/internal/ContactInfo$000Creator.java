/*
 * Packs a contact record into a safe parcel and unpacks it: a nested person name, two strings,
 * arrays of phones, emails and addresses, and a string array of URLs. createFromParcel walks
 * tagged fields to the object's end, hands nested objects and arrays to the CREATOR of each
 * element type, then fills a new ContactInfo. writeToParcel emits the same seven field ids inside
 * a size-patched object header.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes ContactInfo instances as safe parcels. */
public class ContactInfo$000Creator implements SafeParcelableCreatorAndWriter<ContactInfo> {
  @Override
  public ContactInfo createFromParcel(Parcel parcel) {
    // end covers the whole contact, including any nested name and array elements, so the outer
    // loop resumes after each nested read returns.
    int end = SafeParcelReader.readObjectHeader(parcel);
    PersonName name = null;
    String organization = null;
    String title = null;
    Phone[] phones = null;
    Email[] emails = null;
    String[] urls = null;
    // All seven members default to null. An absent array is not turned into an empty one, so
    // callers see null and not length 0.
    Address[] addresses = null;
    ContactInfo contact;
    try {
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        switch (fieldId) {
          case 1:
            name = SafeParcelReader.readParcelable(parcel, header, PersonName.CREATOR);
            break;
          case 2:
            organization = SafeParcelReader.readString(parcel, header);
            break;
          case 3:
            title = SafeParcelReader.readString(parcel, header);
            break;
          case 4:
            // readParcelableArray builds the Phone[] through Phone.CREATOR, so a failure in any
            // element aborts the whole contact through the catch below.
            phones = SafeParcelReader.readParcelableArray(parcel, header, Phone.CREATOR);
            break;
          case 5:
            emails = SafeParcelReader.readParcelableArray(parcel, header, Email.CREATOR);
            break;
          case 6:
            urls = SafeParcelReader.readStringArray(parcel, header);
            break;
          case 7:
            addresses = SafeParcelReader.readParcelableArray(parcel, header, Address.CREATOR);
            break;

          default:
            Log.d(
                "SafeParcel",
                String.format(
                    "Unknown field id %d in %s, skipping.",
                    fieldId, "com.google.mlkit.vision.barcode.internal.ContactInfo"));
            // Skipping by the field's recorded size keeps the loop aligned even when the unknown
            // field holds a nested object.
            SafeParcelReader.skip(parcel, header);
            break;
        }
      }
      contact = new ContactInfo();
      contact.name = name;
      contact.organization = organization;
      contact.title = title;
      contact.phones = phones;
      contact.emails = emails;
      contact.urls = urls;
      contact.addresses = addresses;
    } catch (Exception exception) {
      String message =
          String.format("Error reading %s", "com.google.mlkit.vision.barcode.internal.ContactInfo");
      throw new RuntimeException(message, exception);
    }
    // Because this check runs after the try, its exception is thrown unwrapped. For example, end
    // 200 with the last array ending at 204 fails here.
    if (parcel.dataPosition() <= end) return contact;
    String message = String.format("Overread allowed size end=%d", end);
    throw new RuntimeException(message);
  }

  @Override
  public void writeToParcel(ContactInfo contact, Parcel parcel, int flags) {
    int start = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      PersonName name = contact.name;
      String organization = contact.organization;
      String title = contact.title;
      Phone[] phones = contact.phones;
      Email[] emails = contact.emails;
      String[] urls = contact.urls;
      Address[] addresses = contact.addresses;
      // flags is passed on to the nested parcelable writes. With false, a null name or null array
      // writes no field and reads back as null.
      SafeParcelWriter.write(parcel, 1, name, flags, false);
      SafeParcelWriter.write(parcel, 2, organization, false);
      SafeParcelWriter.write(parcel, 3, title, false);
      SafeParcelWriter.write(parcel, 4, phones, flags, false);
      SafeParcelWriter.write(parcel, 5, emails, flags, false);
      // urls is a plain String[], so unlike the other arrays it takes no flags.
      SafeParcelWriter.write(parcel, 6, urls, false);
      SafeParcelWriter.write(parcel, 7, addresses, flags, false);
    } catch (Exception exception) {
      String message =
          String.format("Error writing %s", "com.google.mlkit.vision.barcode.internal.ContactInfo");
      throw new RuntimeException(message, exception);
    }
    // This closes the header opened at start and records the length that createFromParcel later
    // reads as end.
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public ContactInfo[] newArray(int length) {
    return new ContactInfo[length];
  }
}

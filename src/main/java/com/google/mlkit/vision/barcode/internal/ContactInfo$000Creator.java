package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes ContactInfo instances as safe parcels. */
public class ContactInfo$000Creator implements SafeParcelableCreatorAndWriter<ContactInfo> {
  /**
   * Reads a nested PersonName, two strings, a string array and three parcelable arrays, each by
   * id. Any field that never appears stays null.
   */
  @Override
  public ContactInfo createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectHeader(parcel);
    PersonName name = null;
    String organization = null;
    String title = null;
    Phone[] phones = null;
    Email[] emails = null;
    String[] urls = null;
    Address[] addresses = null;
    ContactInfo photo;
    try {
      // Fields are matched by id, so their order in the parcel does not matter. A repeated id
      // overwrites the earlier value.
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
            // Each array element is built by the element type's CREATOR. The ids here must match
            // those used in writeToParcel.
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

          // Unknown ids are logged and skipped, so parcels carrying extra fields still read.
          default:
            Log.d(
                "SafeParcel",
                String.format(
                    "Unknown field id %d in %s, skipping.",
                    fieldId, "com.google.mlkit.vision.barcode.internal.ContactInfo"));
            SafeParcelReader.skip(parcel, header);
            break;
        }
      }
      photo = new ContactInfo();
      photo.name = name;
      photo.organization = organization;
      photo.title = title;
      photo.phones = phones;
      photo.emails = emails;
      photo.urls = urls;
      photo.addresses = addresses;
    } catch (Exception exception) {
      String message =
          String.format("Error reading %s", "com.google.mlkit.vision.barcode.internal.ContactInfo");
      throw new RuntimeException(message, exception);
    }
    // A position past end means a read overran this object's declared size. That is rejected.
    if (parcel.dataPosition() <= end) return photo;
    String message = String.format("Overread allowed size end=%d", end);
    throw new RuntimeException(message);
  }

  @Override
  public void writeToParcel(ContactInfo bookmark, Parcel bag, int state) {
    // start is needed by finishObjectHeader after the last field to fill in the size.
    int start = SafeParcelWriter.writeObjectHeader(bag);
    try {
      PersonName name = bookmark.name;
      String organization = bookmark.organization;
      String title = bookmark.title;
      Phone[] phones = bookmark.phones;
      Email[] emails = bookmark.emails;
      String[] urls = bookmark.urls;
      Address[] addresses = bookmark.addresses;
      // state is passed on to the nested parcelable writes. With false, a null name or null array
      // writes no field and reads back as null.
      SafeParcelWriter.write(bag, 1, name, state, false);
      SafeParcelWriter.write(bag, 2, organization, false);
      SafeParcelWriter.write(bag, 3, title, false);
      SafeParcelWriter.write(bag, 4, phones, state, false);
      SafeParcelWriter.write(bag, 5, emails, state, false);
      SafeParcelWriter.write(bag, 6, urls, false);
      SafeParcelWriter.write(bag, 7, addresses, state, false);
    } catch (Exception exception) {
      String message =
          String.format("Error writing %s", "com.google.mlkit.vision.barcode.internal.ContactInfo");
      throw new RuntimeException(message, exception);
    }
    SafeParcelWriter.finishObjectHeader(bag, start);
  }

  @Override
  public ContactInfo[] newArray(int length) {
    return new ContactInfo[length];
  }
}

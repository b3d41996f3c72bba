package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes DriverLicense instances as safe parcels. */
public class DriverLicense$000Creator implements SafeParcelableCreatorAndWriter<DriverLicense> {
  /**
   * Reads fourteen optional strings with ids 1 to 14. Any that are absent stay null, so an empty
   * object yields a DriverLicense with every field null.
   */
  @Override
  public DriverLicense createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectHeader(parcel);
    String documentType = null;
    String firstName = null;
    String middleName = null;
    String listName = null;
    String gender = null;
    String addressStreet = null;
    String addressCity = null;
    String addressState = null;
    String addressZip = null;
    String licenseNumber = null;
    String issueDate = null;
    String expiryDate = null;
    String birthDate = null;
    String issuingCountry = null;
    DriverLicense photo;
    try {
      // Matching is by id, not position, so write order does not matter to the reader. A repeated
      // id keeps its last value.
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        // An id must never be reused for a different field. A reader would put the value into the
        // old field without noticing, while a new id is skipped by readers that do not know it.
        switch (fieldId) {
          case 1:
            documentType = SafeParcelReader.readString(parcel, header);
            break;
          case 2:
            firstName = SafeParcelReader.readString(parcel, header);
            break;
          case 3:
            middleName = SafeParcelReader.readString(parcel, header);
            break;
          case 4:
            listName = SafeParcelReader.readString(parcel, header);
            break;
          case 5:
            gender = SafeParcelReader.readString(parcel, header);
            break;
          case 6:
            addressStreet = SafeParcelReader.readString(parcel, header);
            break;
          case 7:
            addressCity = SafeParcelReader.readString(parcel, header);
            break;
          case 8:
            addressState = SafeParcelReader.readString(parcel, header);
            break;
          case 9:
            addressZip = SafeParcelReader.readString(parcel, header);
            break;
          case 10:
            licenseNumber = SafeParcelReader.readString(parcel, header);
            break;
          case 11:
            issueDate = SafeParcelReader.readString(parcel, header);
            break;
          case 12:
            expiryDate = SafeParcelReader.readString(parcel, header);
            break;
          case 13:
            birthDate = SafeParcelReader.readString(parcel, header);
            break;
          case 14:
            issuingCountry = SafeParcelReader.readString(parcel, header);
            break;

          // Unknown ids are logged and skipped, so a writer with more fields than these cases can
          // still be read.
          default:
            Log.d(
                "SafeParcel",
                String.format(
                    "Unknown field id %d in %s, skipping.",
                    fieldId, "com.google.mlkit.vision.barcode.internal.DriverLicense"));
            SafeParcelReader.skip(parcel, header);
            break;
        }
      }
      photo = new DriverLicense();
      photo.documentType = documentType;
      photo.firstName = firstName;
      photo.middleName = middleName;
      photo.listName = listName;
      photo.gender = gender;
      photo.addressStreet = addressStreet;
      photo.addressCity = addressCity;
      photo.addressState = addressState;
      photo.addressZip = addressZip;
      photo.licenseNumber = licenseNumber;
      photo.issueDate = issueDate;
      photo.expiryDate = expiryDate;
      photo.birthDate = birthDate;
      photo.issuingCountry = issuingCountry;
    } catch (Exception exception) {
      String message =
          String.format(
              "Error reading %s", "com.google.mlkit.vision.barcode.internal.DriverLicense");
      throw new RuntimeException(message, exception);
    }
    // Ending past end means a field read overran the object's declared size. That is rejected
    // rather than returned.
    if (parcel.dataPosition() <= end) return photo;
    String message = String.format("Overread allowed size end=%d", end);
    throw new RuntimeException(message);
  }

  @Override
  public void writeToParcel(DriverLicense bookmark, Parcel bag, int state) {
    // start must go to finishObjectHeader after the last field, which fills in the object's size
    // for the reader's end check.
    int start = SafeParcelWriter.writeObjectHeader(bag);
    try {
      String documentType = bookmark.documentType;
      String firstName = bookmark.firstName;
      String middleName = bookmark.middleName;
      String listName = bookmark.listName;
      String gender = bookmark.gender;
      String addressStreet = bookmark.addressStreet;
      String addressCity = bookmark.addressCity;
      String addressState = bookmark.addressState;
      String addressZip = bookmark.addressZip;
      String licenseNumber = bookmark.licenseNumber;
      String issueDate = bookmark.issueDate;
      String expiryDate = bookmark.expiryDate;
      String birthDate = bookmark.birthDate;
      String issuingCountry = bookmark.issuingCountry;
      // With false, a null string writes no field, so it reads back as null. These ids must keep
      // matching the cases in createFromParcel.
      SafeParcelWriter.write(bag, 1, documentType, false);
      SafeParcelWriter.write(bag, 2, firstName, false);
      SafeParcelWriter.write(bag, 3, middleName, false);
      SafeParcelWriter.write(bag, 4, listName, false);
      SafeParcelWriter.write(bag, 5, gender, false);
      SafeParcelWriter.write(bag, 6, addressStreet, false);
      SafeParcelWriter.write(bag, 7, addressCity, false);
      SafeParcelWriter.write(bag, 8, addressState, false);
      SafeParcelWriter.write(bag, 9, addressZip, false);
      SafeParcelWriter.write(bag, 10, licenseNumber, false);
      SafeParcelWriter.write(bag, 11, issueDate, false);
      SafeParcelWriter.write(bag, 12, expiryDate, false);
      SafeParcelWriter.write(bag, 13, birthDate, false);
      SafeParcelWriter.write(bag, 14, issuingCountry, false);
    } catch (Exception exception) {
      String message =
          String.format(
              "Error writing %s", "com.google.mlkit.vision.barcode.internal.DriverLicense");
      throw new RuntimeException(message, exception);
    }
    SafeParcelWriter.finishObjectHeader(bag, start);
  }

  /**
   * Required by Parcelable.Creator for reading arrays of DriverLicense.
   */
  @Override
  public DriverLicense[] newArray(int length) {
    return new DriverLicense[length];
  }
}

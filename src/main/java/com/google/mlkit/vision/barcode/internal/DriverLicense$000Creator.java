/*
 * Converts a driver's license record of fourteen string fields, from document type through issuing
 * country, to and from a safe parcel. createFromParcel collects each tagged string by id until the
 * object's end, then copies them onto a new DriverLicense. writeToParcel writes the same fourteen
 * ids in order between an object header and its size patch. Dates stay strings here, so neither
 * direction parses or validates them.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/** Reads and writes DriverLicense instances as safe parcels. */
public class DriverLicense$000Creator implements SafeParcelableCreatorAndWriter<DriverLicense> {
  @Override
  public DriverLicense createFromParcel(Parcel parcel) {
    // end marks where this license's data stops; the loop stops there even if the parcel holds
    // more data after it.
    int end = SafeParcelReader.readObjectHeader(parcel);
    // All fourteen strings begin null, so any field the sender omitted comes back as null.
    String documentType = null;
    String firstName = null;
    String middleName = null;
    String lastName = null;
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
    DriverLicense license;
    try {
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        int fieldId = SafeParcelReader.getFieldId(header);
        // Each id maps to exactly one field: ids 6 to 9 carry the address parts and 11 to 13 the
        // three dates. Swapping two of them in only one of the two methods would silently mix
        // values.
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
            lastName = SafeParcelReader.readString(parcel, header);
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

          // Any id outside 1 to 14, including 0, falls here and is skipped, so a parcel with extra
          // fields still yields a license with the known ones filled.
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
      license = new DriverLicense();
      license.documentType = documentType;
      license.firstName = firstName;
      license.middleName = middleName;
      license.lastName = lastName;
      license.gender = gender;
      license.addressStreet = addressStreet;
      license.addressCity = addressCity;
      license.addressState = addressState;
      license.addressZip = addressZip;
      license.licenseNumber = licenseNumber;
      license.issueDate = issueDate;
      license.expiryDate = expiryDate;
      license.birthDate = birthDate;
      license.issuingCountry = issuingCountry;
    } catch (Exception exception) {
      String message =
          String.format(
              "Error reading %s", "com.google.mlkit.vision.barcode.internal.DriverLicense");
      throw new RuntimeException(message, exception);
    }
    // A position exactly at end returns the license; one past end throws, for example end 300 with
    // a final string ending at 308.
    if (parcel.dataPosition() <= end) return license;
    String message = String.format("Overread allowed size end=%d", end);
    throw new RuntimeException(message);
  }

  @Override
  public void writeToParcel(DriverLicense license, Parcel parcel, int flags) {
    // start is the header position; finishObjectHeader needs it to write the length covering all
    // fourteen fields.
    int start = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      String documentType = license.documentType;
      String firstName = license.firstName;
      String middleName = license.middleName;
      String lastName = license.lastName;
      String gender = license.gender;
      String addressStreet = license.addressStreet;
      String addressCity = license.addressCity;
      String addressState = license.addressState;
      String addressZip = license.addressZip;
      String licenseNumber = license.licenseNumber;
      String issueDate = license.issueDate;
      String expiryDate = license.expiryDate;
      String birthDate = license.birthDate;
      String issuingCountry = license.issuingCountry;
      // With false, a null string writes no field at all, so the reader leaves that member at its
      // null default. An empty string is still written and reads back as empty.
      SafeParcelWriter.write(parcel, 1, documentType, false);
      SafeParcelWriter.write(parcel, 2, firstName, false);
      SafeParcelWriter.write(parcel, 3, middleName, false);
      SafeParcelWriter.write(parcel, 4, lastName, false);
      SafeParcelWriter.write(parcel, 5, gender, false);
      SafeParcelWriter.write(parcel, 6, addressStreet, false);
      SafeParcelWriter.write(parcel, 7, addressCity, false);
      SafeParcelWriter.write(parcel, 8, addressState, false);
      SafeParcelWriter.write(parcel, 9, addressZip, false);
      SafeParcelWriter.write(parcel, 10, licenseNumber, false);
      SafeParcelWriter.write(parcel, 11, issueDate, false);
      SafeParcelWriter.write(parcel, 12, expiryDate, false);
      SafeParcelWriter.write(parcel, 13, birthDate, false);
      SafeParcelWriter.write(parcel, 14, issuingCountry, false);
    } catch (Exception exception) {
      String message =
          String.format(
              "Error writing %s", "com.google.mlkit.vision.barcode.internal.DriverLicense");
      throw new RuntimeException(message, exception);
    }
    // This must follow the last field write, because the reader's end and its overread check
    // depend on the recorded length.
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public DriverLicense[] newArray(int length) {
    // Parcelable creators must supply this to build typed arrays of licenses; a length of 0 gives
    // an empty array.
    return new DriverLicense[length];
  }
}

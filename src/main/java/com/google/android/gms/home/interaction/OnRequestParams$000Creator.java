/*
 * Reads and writes OnRequestParams in the SafeParcel format: an object header that records the
 * size, followed by tagged fields 1 (request bytes), 2 (status callback binder) and 3 (completion
 * callback binder). createFromParcel and writeToParcel must agree on those field ids. Reading
 * matches fields by id, so their order on the wire does not matter, and unknown ids are logged and
 * skipped. Any exception in either direction is rethrown as a RuntimeException that names the
 * class.
 */
package com.google.android.gms.home.interaction;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;
import com.google.android.gms.home.interaction.internal.ICompletionCallback;

public class OnRequestParams$000Creator
  implements SafeParcelableCreatorAndWriter<OnRequestParams>
{
  public OnRequestParams createFromParcel(Parcel parcel)
  {
    // end is the parcel position where this object's data stops, and the loop below consumes
    // fields until it reaches it.
    int end = SafeParcelReader.readObjectHeader(parcel);
    // Fields absent from the parcel stay null and are passed to the constructor as null.
    byte[] request = null;
    IStatusCallback iStatusCallback = null;
    ICompletionCallback iCompletionCallback = null;
    OnRequestParams onRequestParams;
    
    try {
      while (parcel.dataPosition() < end) {
        final int header = SafeParcelReader.readHeader(parcel);
        final int fieldId = SafeParcelReader.getFieldId(header);
        
        switch (fieldId) {
          case 1:
            request = SafeParcelReader.readByteArray(parcel, header);
            break;
          case 2:
            // asInterface returns null for a null binder, so a null binder field yields a null
            // callback.
            iStatusCallback = IStatusCallback.Stub.asInterface(SafeParcelReader.readBinder(parcel, header));
            break;
          case 3:
            iCompletionCallback = ICompletionCallback.Stub.asInterface(SafeParcelReader.readBinder(parcel, header));
            break;
          default:
            Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", new Object[] {
                Integer.valueOf(fieldId), "com.google.android.gms.home.interaction.OnRequestParams" }));
            SafeParcelReader.skip(parcel, header);
            // skip moves past this field's payload so that the next readHeader starts at a field
            // boundary.
            continue;
        } 
      } 
      final OnRequestParams value = new OnRequestParams(request, iStatusCallback, iCompletionCallback);
      onRequestParams = value;
    }
    catch (Exception e) {
      throw new RuntimeException(String.format("Error reading %s", new Object[] { "com.google.android.gms.home.interaction.OnRequestParams" }), e);
    } 
    
    // This check runs after the loop: a field whose declared size ran past the object's end leaves
    // the position beyond end, and that input is rejected.
    if (parcel.dataPosition() > end) {
      throw new RuntimeException(String.format("Overread allowed size end=%d", new Object[] { Integer.valueOf(end) }));
    }
    return onRequestParams;
  }

  
  public OnRequestParams[] newArray(int size) {
    return new OnRequestParams[size];
  }

  
  public void writeToParcel(OnRequestParams value, Parcel parcel, int flags) {
    int start = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      byte[] request = value.request;
      IStatusCallback statusCallback = value.statusCallback;
      ICompletionCallback completionCallback = value.completionCallback;
      
      SafeParcelWriter.write(parcel, 1, request, false);
      // Both callbacks are dereferenced here, so writing a value whose statusCallback or
      // completionCallback is null fails with the wrapped RuntimeException.
      SafeParcelWriter.write(parcel, 2, statusCallback.asBinder(), false);
      SafeParcelWriter.write(parcel, 3, completionCallback.asBinder(), false);
    } catch (Exception e) {
      throw new RuntimeException(String.format("Error writing %s", new Object[] { "com.google.android.gms.home.interaction.OnRequestParams" }), e);
    } 
    
    // Back-fills the object's size at start, and the reader uses that size to compute end.
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}

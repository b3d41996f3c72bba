// Stand-in for the SafeParcel library's AbstractSafeParcelable (outside code): the base of the
// data classes, which finds each class's $000Creator by name.
package com.google.android.gms.common.internal.safeparcel;

public abstract class AbstractSafeParcelable implements SafeParcelable {
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Instantiates {@code <package>.<SimpleName>$000Creator}. The simple name is used, so a nested
   * class such as Persona.TripSummary finds the top-level TripSummary$000Creator.
   */
  @SuppressWarnings("unchecked")
  protected static <T extends AbstractSafeParcelable> SafeParcelableCreatorAndWriter<T> findCreator(Class<T> type) {
    String name = type.getName();
    name = name.substring(0, name.lastIndexOf('.') + 1) + type.getSimpleName() + "$000Creator";
    try {
      return (SafeParcelableCreatorAndWriter<T>) Class.forName(name, true, type.getClassLoader())
          .getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("No creator " + name + " for " + type.getName(), e);
    }
  }
}

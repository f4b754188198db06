/*
 * Client platforms, each tied to the integer getNumber reports for proto encoding; unknown is 0.
 */
package app.messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum SdkPlatform implements ProtoEnum {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3);

  public final int number;

  @Override
  public final int getNumber() {
    return number;
  }

  SdkPlatform(int number) {
    this.number = number;
  }
}

/*
 * Message kinds, each bound to the integer getNumber reports for proto encoding; UNKNOWN is zero.
 */
package app.messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum MessageType implements ProtoEnum {
  UNKNOWN(0),
  DATA_MESSAGE(1),
  TOPIC(2),
  DISPLAY_NOTIFICATION(3);

  public final int number;

  @Override
  public final int getNumber() {
    return number;
  }

  MessageType(int number) {
    this.number = number;
  }
}

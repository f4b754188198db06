/*
 * Gives each message event the fixed integer that getNumber hands to the proto encoder; unknown is
 * 0.
 */
package app.messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum MessageEvent implements ProtoEnum {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2);

  public final int number;

  @Override
  public final int getNumber() {
    return number;
  }

  MessageEvent(int number) {
    this.number = number;
  }
}

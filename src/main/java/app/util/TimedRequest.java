/*
 * Bundles a Request with an attempt number and a timestamp; all three fields are final.
 */
package app.util;

import app.request.Request;

public final class TimedRequest {

  public final int attempt;
  public final long timestamp;
  public final Request request;

  public TimedRequest(Request request, int attempt, long timestamp) {
    this.attempt = attempt;
    this.timestamp = timestamp;
    this.request = request;
  }
}

// Stand-in for the request type of an unidentified network library, held by app.util.TimedRequest.
package app.request;

public class Request {
}

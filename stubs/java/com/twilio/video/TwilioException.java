// Stand-in for com.twilio.video.TwilioException (Twilio Video SDK): the error a Room reports when it
// cannot connect.
package com.twilio.video;

public class TwilioException extends Exception {

    TwilioException(String message) {
        super(message);
    }
}

/*
 * Static wrappers that map the queryHint attribute, turn on TLS session tickets for a socket, and
 * read a subsample offset from a MediaFormat.
 */
package app.media;

import android.media.MediaFormat;
import android.net.ssl.SSLSockets;
import android.view.inspector.PropertyMapper;

import javax.net.ssl.SSLSocket;

public final class SslSessionTicketsHelper {

  public static int mapQueryHint(PropertyMapper propertyMapper, int attributeId) {
    return propertyMapper.mapObject("queryHint", attributeId);
  }

  public static void enableSessionTickets(SSLSocket sslSocket) {
    SSLSockets.setUseSessionTickets(sslSocket, true);
  }

  public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
    // A missing key returns Long.MAX_VALUE rather than 0.
    return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
  }
}

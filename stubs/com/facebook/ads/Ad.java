/* Stand-in for the Facebook Audience Network SDK (not served here): no ad server, so every load answers "no fill". */
package com.facebook.ads;

public interface Ad {
}

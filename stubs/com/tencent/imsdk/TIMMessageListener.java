// Stand-in (stubs/) for the Tencent IM SDK v4 new-message listener; returning true stops later listeners.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}

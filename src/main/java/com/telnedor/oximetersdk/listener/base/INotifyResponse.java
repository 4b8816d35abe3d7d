/*
 * Declares one callback that receives an integer state code.
 */
package com.telnedor.oximetersdk.listener.base;

public interface INotifyResponse {
    void notifyState(int code);
}

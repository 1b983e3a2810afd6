/*
 * Adapts an EventDispatcher event: invoking it casts the target to DataEvents.Listener and hands
 * it the source mapped by MapperUtil.
 */
package com.welreria.statusaudio;

public final class AdCallbackInvoker implements EventDispatcher.Event {
    public final DataSource source;

    @Override
    public final void invoke(Object object) {
        ((DataEvents.Listener) object).onDataLoaded(MapperUtil.map(source));
    }

    public AdCallbackInvoker(DataSource source) {
        this.source = source;
    }
}

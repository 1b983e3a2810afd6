package com.welreria.statusaudio;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * The service proxy's handler: Object's methods run on the handler, the others make a call.
 */
public final class ServiceInvocationHandler implements InvocationHandler {
    private final ServiceFactory serviceFactory;

    public ServiceInvocationHandler(ServiceFactory serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            // equals, hashCode and toString run on the handler, so they need no adapter and send
            // no request.
            return method.invoke(this, args);
        }
        // Each call to a service method makes a new ApiCall; nothing is sent until enqueue.
        return serviceFactory.loadServiceMethod(method).get();
    }
}

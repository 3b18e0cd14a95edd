/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a listener that calls
 * the named method of its target, whatever its visibility, with the event object.
 */
package com.lantanor.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PeDelegate implements IPeEventListener {

    private final Object target;
    private final String methodName;

    public PeDelegate(Object target, String methodName) {
        this.target = target;
        this.methodName = methodName;
    }

    @Override
    public void handleEvent(PeEventObject event) {
        call(event);
    }

    /**
     * Calls the method and gives back what it returns, as a data provider's answer.
     */
    public Object call(PeEventObject event) {
        Method method = findMethod();
        try {
            method.setAccessible(true);
            if (method.getParameterCount() == 1) {
                return method.invoke(target, event);
            }
            return method.invoke(target);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Method findMethod() {
        Method withoutEvent = null;
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (!method.getName().equals(methodName)) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                if (params.length == 1 && params[0].isAssignableFrom(PeEventObject.class)) {
                    return method;
                }
                if (params.length == 0 && withoutEvent == null) {
                    withoutEvent = method;
                }
            }
        }
        if (withoutEvent == null) {
            throw new IllegalArgumentException("Método " + methodName + " não encontrado em " + target.getClass().getName());
        }
        return withoutEvent;
    }

    public Object getTarget() {
        return target;
    }
}

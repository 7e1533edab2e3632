/*
 * A SessionProvider with no default session or stored value: createSession wraps the key in a
 * KeyedSession, resolveValue returns the given session, and the release and store callbacks do
 * nothing.
 */
package com.app;

public class NullSessionProvider implements SessionProvider {

    @Override
    public AuthToken getDefaultSession() {
        return null;
    }

    @Override
    public Session createSession(String key) {
        return new KeyedSession(key);
    }

    @Override
    public void onRelease(Object sc) {

    }

    @Override
    public Object getValue(AuthToken state) {
        return null;
    }

    @Override
    public void onStore(Object sc) {

    }

    @Override
    public Object resolveValue(AuthToken state, Session session) {
        return session;
    }

}

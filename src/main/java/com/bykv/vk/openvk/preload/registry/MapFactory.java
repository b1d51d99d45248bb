/*
 * Object factory whose create call returns a new empty ConcurrentHashMap each time; the cache it
 * is given is only stored in a field.
 */
package com.bykv.vk.openvk.preload.registry;

import j$.util.concurrent.ConcurrentHashMap;

/**
 * ConcurrentHashMap creator
 */
final class MapFactory implements com.bykv.vk.openvk.preload.registry.ObjectFactory {

    final com.bykv.vk.openvk.preload.registry.ObjectCache cache;

    MapFactory(com.bykv.vk.openvk.preload.registry.ObjectCache cache) {
        this.cache = cache;
    }

    @Override
    public final Object create() {
        return new ConcurrentHashMap();
    }
}

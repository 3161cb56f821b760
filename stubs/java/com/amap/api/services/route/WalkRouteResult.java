package com.amap.api.services.route;

/**
 * Stand-in for the AMap search SDK's WalkRouteResult (route search service, not rebuilt): never produced
 * here, only named by the listener.
 */
public class WalkRouteResult {
}

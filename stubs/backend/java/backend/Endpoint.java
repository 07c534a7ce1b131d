/*
 * Stand-in for the app's business backend: one endpoint (one path) of the local server.
 */
package backend;

import com.google.gson.JsonObject;

/**
 * Answers one path. The returned object is the whole JSON body: {"code":..,"msg":..,"data":..}
 * (build it with {@link Reply}).
 */
public interface Endpoint {

    JsonObject answer(Call call) throws Exception;
}

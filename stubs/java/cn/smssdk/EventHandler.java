/*
 * Stand-in for Mob's SMSSDK event callback (cn.smssdk.EventHandler): the app subclasses it and
 * registers it with SMSSDK, which calls afterEvent with each request's outcome.
 */
package cn.smssdk;

public class EventHandler {

    /**
     * Called from SMSSDK's worker thread when a request has finished.
     *
     * @param event  SMSSDK.EVENT_GET_VERIFICATION_CODE or SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE
     * @param result SMSSDK.RESULT_COMPLETE or SMSSDK.RESULT_ERROR
     * @param data   on success the request's data, on error the Throwable
     */
    public void afterEvent(int event, int result, Object data) {
    }
}

package unnamed;

/**
 * What to do with an expedited work request.
 */
public enum ExpeditedPolicy {
    /**
     * Try to run the Expedited request as non-Expedited instead.
     */
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,

    /**
     * Drop the Expedited work request.
     */
    DROP_WORK_REQUEST
}

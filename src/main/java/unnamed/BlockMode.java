/*
 * Which rule is blocking: a running focus round, or a schedule's blocked hours.
 */
package unnamed;

public enum BlockMode {
    ROUND,
    HOURS
}

// Stand-in for Play services' LocationSettingsResponse.
package unnamed;

public final class LocationCheckResult {
    public final Response response;

    public LocationCheckResult(LocationUsability states) {
        this.response = new Response(states);
    }

    public static final class Response {
        public final LocationUsability states;

        public Response(LocationUsability states) {
            this.states = states;
        }
    }
}

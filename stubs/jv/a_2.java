// Stand-in for the Branch deep-linking SDK (R8 names kv.*/jv.* and io.branch.referral.*), which no
// registry serves: only the members that the app calls. No session is opened and no data is sent.
package jv;

/** Deep-link data of a session; b = its JSON. */
public class a_2 {
    public org.json.JSONObject b;
}

// Stand-in for a Branch SDK class under its R8 name: the init callback's deep-link data, whose real
// class and field no Branch release served here shows (5.0.0's init listeners hand a JSONObject or a
// BranchUniversalObject, neither with this field). No session is opened and no data is sent.
package jv;

/** Deep-link data of a session; b = its JSON. */
public class a_2 {
    public org.json.JSONObject b;
}

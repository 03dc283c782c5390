// Stand-in for Flutter's text editing state sent by the framework: the text and its selection.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextEditState {
    public final String text;
    public final int selectionStart;
    public final int selectionEnd;

    public TextEditState(String text, int selectionStart, int selectionEnd) {
        this.text = text;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    public static TextEditState fromJson(JSONObject json) throws JSONException {
        // Reads no composing range, which Flutter's TextEditState also takes from this JSON.
        return new TextEditState(json.getString("text"), json.getInt("selectionBase"), json.getInt("selectionExtent"));
    }
}

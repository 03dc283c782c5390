// Stand-in for Flutter's text input configuration: the input type and the client's autofill id.
package unnamed;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class InputConfiguration {
    // An input type is its 1-based place here: 11 is none.
    static final List<String> TYPES = Arrays.asList("text", "datetime", "name", "address", "number", "phone",
            "multiline", "emailAddress", "url", "visiblePassword", "none", "webSearch", "twitter");

    public final InputType inputType;
    public final String autofillId;

    public InputConfiguration(InputType inputType, String autofillId) {
        this.inputType = inputType;
        this.autofillId = autofillId;
    }

    /**
     * Reads only the type name and the autofill id, while Flutter also parses obscureText,
     * autocorrect, the signed and decimal flags and more.
     */
    public static InputConfiguration fromJson(JSONObject json) throws JSONException, NoSuchFieldException {
        String name = json.getJSONObject("inputType").getString("name");
        int type = TYPES.indexOf(name.replace("TextInputType.", "")) + 1;
        if (type == 0) {
            throw new NoSuchFieldException("No such TextInputType: " + name);
        }
        JSONObject autofill = json.optJSONObject("autofill");
        return new InputConfiguration(new InputType(type), autofill == null ? null : autofill.getString("uniqueIdentifier"));
    }

    public static final class InputType {
        public final int type;

        public InputType(int type) {
            this.type = type;
        }
    }
}

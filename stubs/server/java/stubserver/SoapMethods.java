package stubserver;

import java.util.Map;

/**
 * The stand-in server's SOAP (.asmx) methods whose answers are not the generic store-and-acknowledge:
 * string records and .NET DataSet tables computed from what the server holds. Part of the stand-in server.
 */
class SoapMethods {

    /** The method's result text, or null for the generic answer. */
    static String answer(StandInServer server, String method, Map<String, String> params) {
        return null;
    }
}

/*
 * Stand-in for Amazon SNS mobile push and Amazon Cognito identity, which the push registration
 * (gcm/RegistrationIntentService, through the AWS SDK's clients) calls:
 *   POST /sns/       SNS query protocol: CreatePlatformEndpoint, GetEndpointAttributes,
 *                    SetEndpointAttributes, answered in SNS's XML
 *   POST /cognito/   Cognito identity JSON protocol (X-Amz-Target): GetId, GetCredentialsForIdentity
 * It keeps the platform endpoints (ARN, attributes) and the identities in memory; nothing is sent
 * to any device.
 */
package de.elmenex.messeapp.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Headers;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PushService {

    private static final String SNS_NS = "http://sns.amazonaws.com/doc/2010-03-31/";

    private final ObjectMapper mapper = new ObjectMapper();
    /** endpoint ARN → its attributes (Token, CustomUserData, Enabled) */
    private final Map<String, Map<String, String>> endpoints = Collections.synchronizedMap(new LinkedHashMap<String, Map<String, String>>());
    /** identity id → identity pool id */
    private final Map<String, String> identities = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * A copy of the endpoints and their attributes, by ARN.
     */
    public Map<String, Map<String, String>> getEndpoints() {
        synchronized (endpoints) {
            Map<String, Map<String, String>> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Map<String, String>> e : endpoints.entrySet()) {
                copy.put(e.getKey(), new HashMap<>(e.getValue()));
            }
            return copy;
        }
    }

    FairServer.Reply sns(String method, byte[] body) throws IOException {
        if (!"POST".equals(method)) {
            return snsError(405, "InvalidAction", "POST expected");
        }
        Map<String, String> params = formParams(new String(body, StandardCharsets.UTF_8));
        String action = params.get("Action");
        if ("CreatePlatformEndpoint".equals(action)) {
            String app = params.get("PlatformApplicationArn");
            String token = params.get("Token");
            if (app == null || !app.contains(":app/") || token == null || token.isEmpty()) {
                return snsError(400, "InvalidParameter", "PlatformApplicationArn and Token are required");
            }
            // one endpoint per token of an application: a second create answers the same ARN
            String arn = app.replace(":app/", ":endpoint/") + "/"
                    + UUID.nameUUIDFromBytes(token.getBytes(StandardCharsets.UTF_8));
            synchronized (endpoints) {
                if (!endpoints.containsKey(arn)) {
                    Map<String, String> attributes = new HashMap<>();
                    attributes.put("Token", token);
                    attributes.put("Enabled", "true");
                    if (params.containsKey("CustomUserData")) {
                        attributes.put("CustomUserData", params.get("CustomUserData"));
                    }
                    endpoints.put(arn, attributes);
                }
            }
            return snsResult(action, "<EndpointArn>" + xml(arn) + "</EndpointArn>");
        }
        if ("GetEndpointAttributes".equals(action) || "SetEndpointAttributes".equals(action)) {
            synchronized (endpoints) {
                Map<String, String> attributes = endpoints.get(params.get("EndpointArn"));
                if (attributes == null) {
                    return snsError(404, "NotFound", "Endpoint does not exist");
                }
                if ("SetEndpointAttributes".equals(action)) {
                    for (int i = 1; params.containsKey("Attributes.entry." + i + ".key"); i++) {
                        attributes.put(params.get("Attributes.entry." + i + ".key"),
                                params.get("Attributes.entry." + i + ".value"));
                    }
                    return snsResult(action, null);
                }
                StringBuilder entries = new StringBuilder("<Attributes>");
                for (Map.Entry<String, String> e : attributes.entrySet()) {
                    entries.append("<entry><key>").append(xml(e.getKey())).append("</key><value>")
                            .append(xml(e.getValue())).append("</value></entry>");
                }
                return snsResult(action, entries.append("</Attributes>").toString());
            }
        }
        return snsError(400, "InvalidAction", "unknown action " + action);
    }

    FairServer.Reply cognito(String method, Headers headers, byte[] body) throws IOException {
        String target = headers.getFirst("X-Amz-Target");
        if (!"POST".equals(method) || target == null) {
            return cognitoError("InvalidParameterException", "POST with X-Amz-Target expected");
        }
        JsonNode request = mapper.readTree(body.length == 0 ? "{}".getBytes(StandardCharsets.UTF_8) : body);
        ObjectNode answer = mapper.createObjectNode();
        if (target.endsWith(".GetId")) {
            String pool = request.path("IdentityPoolId").asText("");
            int colon = pool.indexOf(':');
            if (colon <= 0) {
                return cognitoError("InvalidParameterException", "IdentityPoolId is required");
            }
            String identityId = pool.substring(0, colon) + ":" + UUID.randomUUID();
            identities.put(identityId, pool);
            answer.put("IdentityId", identityId);
        } else if (target.endsWith(".GetCredentialsForIdentity")) {
            String identityId = request.path("IdentityId").asText("");
            if (!identities.containsKey(identityId)) {
                return cognitoError("ResourceNotFoundException", "Identity '" + identityId + "' not found.");
            }
            answer.put("IdentityId", identityId);
            ObjectNode credentials = answer.putObject("Credentials");
            credentials.put("AccessKeyId", "ASIA" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase());
            credentials.put("SecretKey", UUID.randomUUID().toString().replace("-", ""));
            credentials.put("SessionToken", UUID.randomUUID().toString());
            // an hour, in seconds since the epoch
            credentials.put("Expiration", System.currentTimeMillis() / 1000 + 3600);
        } else {
            return cognitoError("UnknownOperationException", "unknown operation " + target);
        }
        return new FairServer.Reply(200, "application/x-amz-json-1.1", mapper.writeValueAsBytes(answer));
    }

    private FairServer.Reply cognitoError(String type, String message) throws IOException {
        ObjectNode error = mapper.createObjectNode();
        error.put("__type", type);
        error.put("message", message);
        return new FairServer.Reply(400, "application/x-amz-json-1.1", mapper.writeValueAsBytes(error));
    }

    private static FairServer.Reply snsResult(String action, String result) {
        String xml = "<" + action + "Response xmlns=\"" + SNS_NS + "\">"
                + (result == null ? "" : "<" + action + "Result>" + result + "</" + action + "Result>")
                + "<ResponseMetadata><RequestId>" + UUID.randomUUID() + "</RequestId></ResponseMetadata>"
                + "</" + action + "Response>";
        return new FairServer.Reply(200, "text/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static FairServer.Reply snsError(int status, String code, String message) {
        String xml = "<ErrorResponse xmlns=\"" + SNS_NS + "\"><Error><Type>Sender</Type><Code>" + code
                + "</Code><Message>" + xml(message) + "</Message></Error><RequestId>" + UUID.randomUUID()
                + "</RequestId></ErrorResponse>";
        return new FairServer.Reply(status, "text/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> formParams(String form) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

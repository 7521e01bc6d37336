package stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the servers the app talks to, which can't be had here: the app server
 * (app-server.example, HTTPS), its maintenance host (maintain.app-server.example, HTTPS), the
 * update host (updates.example), WeChat's unified-order API (api.mch.weixin.qq.com) and the
 * payment confirmation socket (server.example:10000). stubs/hosts points those names at this
 * machine, and the certificate made by build/resources.sh is trusted by the JVM that runs it.
 *
 * Every answer is computed from the request and the data files in stubs/server/data. It issues
 * the tokens it accepts, makes the orders it is asked for from its catalogue, and remembers both
 * while it runs. The confirmation socket stands in for a billing service: an order counts as
 * unpaid unless the caller's own markPaid said otherwise.
 */
public final class AppServerStub {

    private static final Gson GSON = new Gson();
    private static final Pattern PAY_INFO = Pattern.compile("/api/mp/order/([^/]+)/(ali|wechat)");
    private static final Pattern FILE_NAME = Pattern.compile("[A-Za-z0-9_.-]+");

    private static AppServerStub running;

    private final File data;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private final Map<String, String> aliases = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final Set<String> paid = ConcurrentHashMap.newKeySet();
    private final AtomicInteger orderCount = new AtomicInteger();

    private AppServerStub(File data) {
        this.data = data;
    }

    /**
     * Starts the servers once per process; later calls return the one already running.
     */
    public static synchronized AppServerStub start() throws Exception {
        if (running == null) {
            AppServerStub stub = new AppServerStub(new File(System.getProperty("stub.data", "stubs/server/data")));
            stub.listen();
            running = stub;
        }
        return running;
    }

    /**
     * The billing side of a test: from now on the confirmation socket answers "ok" for orderId.
     */
    public void markPaid(String orderId) {
        paid.add(orderId);
    }

    private void listen() throws Exception {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", new Handler());
        https.setExecutor(Executors.newCachedThreadPool(daemons()));
        https.start();

        final ServerSocket confirmations = new ServerSocket(10000, 50, loopback);
        Thread acceptor = daemons().newThread(new Runnable() {
            @Override
            public void run() {
                while (!confirmations.isClosed()) {
                    try {
                        confirm(confirmations.accept());
                    } catch (IOException e) {
                        // the next connection is served as usual
                    }
                }
            }
        });
        acceptor.start();
    }

    private static java.util.concurrent.ThreadFactory daemons() {
        return new java.util.concurrent.ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "app-server-stub");
                thread.setDaemon(true);
                return thread;
            }
        };
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "stubpass").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /**
     * One line in, the order id; one line out: "ok" for a paid order, "unpaid" for any other.
     */
    private void confirm(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String orderId = in.readLine();
            String answer = orderId != null && paid.contains(orderId.trim()) ? "ok" : "unpaid";
            s.getOutputStream().write((answer + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the client sees the connection close without an answer
        }
    }

    private final class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                if ("maintain.app-server.example".equals(exchange.getRequestHeaders().getFirst("Host"))) {
                    Properties maintain = properties("maintain.properties");
                    JsonObject answer = new JsonObject();
                    answer.addProperty("maintain", Boolean.parseBoolean(maintain.getProperty("maintain")));
                    answer.addProperty("msg", maintain.getProperty("msg"));
                    send(exchange, 200, "application/json; charset=utf-8", answer.toString());
                } else {
                    route(exchange);
                }
            } catch (RuntimeException e) {
                send(exchange, 400, "text/plain; charset=utf-8", "bad request: " + e.getMessage());
            } finally {
                exchange.close();
            }
        }
    }

    private void route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        if ("GET".equals(method)) {
            if (path.equals("/api/splash")) {
                Properties splash = properties("splash.properties");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("url", "https://" + host + "/files/" + splash.getProperty("image"));
                data.put("actionUrl", splash.getProperty("actionUrl"));
                sendJson(exchange, commonAnswer(7000, "ok", data));
            } else if (path.equals("/api/updates")) {
                // The version info, and whether the caller's version (X-Version) is behind it.
                JsonObject update = JsonParser.parseString(read("update.ver")).getAsJsonObject();
                update.addProperty("needUpdate", !update.get("verName").getAsString()
                        .equals(exchange.getRequestHeaders().getFirst("X-Version")));
                sendJson(exchange, commonAnswer(7000, "ok", update));
            } else if (path.startsWith("/files/") || path.startsWith("/update/app/")) {
                sendFile(exchange, path.substring(path.lastIndexOf('/') + 1));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "no such page: " + path);
            }
            return;
        }
        if (!"POST".equals(method)) {
            send(exchange, 405, "text/plain; charset=utf-8", method + " not allowed");
            return;
        }
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String token = exchange.getRequestHeaders().getFirst("X-Auth-Token");
        boolean signedIn = token != null && tokens.contains(token);
        Matcher payInfo = PAY_INFO.matcher(path);
        if (path.equals("/pay/unifiedorder")) {
            unifiedOrder(exchange, body);
        } else if (path.equals("/api/mp/auth/tp/login")) {
            sendJson(exchange, login(GSON.fromJson(body, JsonObject.class)));
        } else if (!signedIn) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("statusCode", 7405);
            answer.put("code", 7405);
            answer.put("msg", "登录已失效，请重新登录");
            sendJson(exchange, answer);
        } else if (path.equals("/api/mp/auth/push")) {
            aliases.put(token, GSON.fromJson(body, JsonObject.class).get("jgAlias").getAsString());
            sendJson(exchange, commonAnswer(7000, "ok", null));
        } else if (path.equals("/api/orders") || path.equals("/api/orders/vip")) {
            sendJson(exchange, order(GSON.fromJson(body, JsonObject.class), path.endsWith("/vip")));
        } else if (payInfo.matches()) {
            sendJson(exchange, payInfo(payInfo.group(1), payInfo.group(2)));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", "no such page: " + path);
        }
    }

    /**
     * A token for the account of the given type and id; the first sign-in of an id is a new user.
     */
    private Map<String, Object> login(JsonObject request) {
        String type = string(request, "type");
        String idKey = "wx".equals(type) ? "openId" : "qq".equals(type) ? "qqId" : "wb".equals(type) ? "wbId" : null;
        String id = idKey == null ? null : string(request, idKey);
        Map<String, Object> answer = new LinkedHashMap<>();
        if (id == null || id.isEmpty()) {
            answer.put("statusCode", 7400);
            answer.put("msg", "未知的登录方式");
            return answer;
        }
        String account = type + ":" + id;
        boolean newUser = !users.containsKey(account);
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        users.put(account, token);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("newUser", newUser);
        answer.put("statusCode", 7000);
        answer.put("msg", "ok");
        answer.put("data", data);
        return answer;
    }

    /**
     * An order for a commodity of the catalogue, at the price priceId names, or at its first
     * price less a coupon's discount.
     */
    private Map<String, Object> order(JsonObject request, boolean withCoupon) throws IOException {
        JsonObject catalogue = JsonParser.parseString(read("catalogue.json")).getAsJsonObject();
        String commodityId = string(request, "commodityId");
        JsonObject commodity = null;
        for (JsonElement element : catalogue.getAsJsonArray("commodities")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(commodityId)) {
                commodity = element.getAsJsonObject();
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        JsonObject prices = commodity == null ? null : commodity.getAsJsonObject("prices");
        String priceId = withCoupon || prices == null ? null : string(request, "priceId");
        if (commodity == null || (!withCoupon && !prices.has(priceId))) {
            answer.put("statusCode", 7404);
            answer.put("msg", commodity == null ? "商品不存在" : "价格不存在");
            return answer;
        }
        double price = withCoupon ? prices.entrySet().iterator().next().getValue().getAsDouble() : prices.get(priceId).getAsDouble();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "DH" + (100000 + orderCount.incrementAndGet()));
        order.addProperty("commodityId", commodityId);
        order.addProperty("name", commodity.get("name").getAsString());
        order.addProperty("description", commodity.get("description").getAsString());
        if (withCoupon) {
            String coupon = string(request, "coupon");
            JsonObject coupons = catalogue.getAsJsonObject("coupons");
            boolean valid = coupon != null && coupons.has(coupon);
            int discount = valid ? coupons.get(coupon).getAsInt() : 0;
            price = Math.max(0, price - discount);
            order.addProperty("discount", discount);
            order.addProperty("couponState", valid ? 1 : 0);
            order.addProperty("couponMsg", valid ? "优惠券已使用" : "优惠券无效");
        } else {
            order.addProperty("referenceId", string(request, "referenceId"));
        }
        order.addProperty("price", price);
        orders.put(order.get("orderId").getAsString(), order);
        answer.put("statusCode", 7000);
        answer.put("msg", "ok");
        answer.put("data", order);
        return answer;
    }

    /**
     * What a payment SDK needs for an order: Alipay's signed order string, or WeChat's prepay id,
     * nonce and sign.
     */
    private Map<String, Object> payInfo(String orderId, String channel) {
        JsonObject order = orders.get(orderId);
        if (order == null) {
            return commonAnswer(40004, "订单不存在", null);
        }
        String price = String.format(java.util.Locale.ROOT, "%.2f", order.get("price").getAsDouble());
        if ("ali".equals(channel)) {
            String content = "out_trade_no=" + orderId + "&subject=" + order.get("name").getAsString() + "&total_amount=" + price;
            // The sign here is an MD5 hex of the content alone, and the string has only three
            // fields. Alipay's app order strings also carry app_id and biz_content, and are signed
            // with RSA using the merchant's key.
            return commonAnswer(40000, "ok", content + "&sign=" + md5(content));
        }
        String nonce = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("prePayId", "wx" + md5(orderId + price).substring(0, 24));
        data.put("retNonceStr", nonce);
        data.put("sign", md5(orderId + nonce).toUpperCase());
        return commonAnswer(40000, "ok", data);
    }

    /**
     * WeChat's unified order: an XML request in, an XML answer with a prepay id out.
     */
    private void unifiedOrder(HttpExchange exchange, String xml) throws IOException {
        // Only out_trade_no and total_fee are checked, and the sign is never verified. WeChat's
        // unified order also requires appid, mch_id, body and a valid sign, and answers FAIL when
        // they are wrong. The answer here also lacks the appid, mch_id and trade_type fields that
        // WeChat returns.
        String tradeNo = xmlValue(xml, "out_trade_no");
        String nonce = xmlValue(xml, "nonce_str");
        StringBuilder answer = new StringBuilder("<xml>");
        if (tradeNo == null || xmlValue(xml, "total_fee") == null) {
            answer.append("<return_code><![CDATA[FAIL]]></return_code><return_msg><![CDATA[缺少参数]]></return_msg>");
        } else {
            answer.append("<return_code><![CDATA[SUCCESS]]></return_code><result_code><![CDATA[SUCCESS]]></result_code>")
                    .append("<nonce_str><![CDATA[").append(nonce == null ? "" : nonce).append("]]></nonce_str>")
                    .append("<prepay_id><![CDATA[wx").append(md5(tradeNo).substring(0, 24)).append("]]></prepay_id>")
                    .append("<sign><![CDATA[").append(md5(tradeNo + nonce).toUpperCase()).append("]]></sign>");
        }
        send(exchange, 200, "text/xml; charset=utf-8", answer.append("</xml>").toString());
    }

    private static String xmlValue(String xml, String tag) {
        Matcher m = Pattern.compile("<" + tag + ">(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?</" + tag + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    private static Map<String, Object> commonAnswer(int code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Properties properties(String name) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(data, name)), StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        return properties;
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
    }

    private void sendFile(HttpExchange exchange, String name) throws IOException {
        File file = new File(data, name);
        if (!FILE_NAME.matcher(name).matches() || !file.isFile()) {
            send(exchange, 404, "text/plain; charset=utf-8", "no such file: " + name);
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".apk")
                ? "application/vnd.android.package-archive" : "application/json; charset=utf-8";
        exchange.getResponseHeaders().set("Content-Type", type);
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendJson(HttpExchange exchange, Object answer) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer));
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

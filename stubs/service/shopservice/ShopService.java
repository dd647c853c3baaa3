// A stand-in for the agent's web service (webservice1.asmx), for the tests and the start command.
// It keeps its state in memory, seeded from shop-data.json, answers the app's form POSTs at
// /webservice1.asmx/NAME with JSON (Code 102 is success), takes uploads at /upload and serves the
// uploaded files and the menu pages back by GET.
package shopservice;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopService {
    private static final String TAG = "ShopService";
    private static final String JSON = "application/json; charset=utf-8";
    // The endpoints to which HttpRequest.getResponse adds Key and UID.
    private static final Set<String> SIGNED = new HashSet<>(Arrays.asList("GetAllNoti", "GetWareHouse",
            "GetAllCart", "CreateOrderCustom", "UpdateQuantity", "UpdateNote", "UpdateShopNote", "deleteOrderTemp",
            "UpdateFeePacked", "UpdateFastDelivery", "UpdateFeeCheck", "GetListCheck", "AddToCart", "ChangePassword",
            "GetAllMenu", "UpdateNoti", "Get_Info"));
    private static final DateTimeFormatter BIRTHDAY = DateTimeFormatter.ofPattern("dd/MM/uuuu").withResolverStyle(ResolverStyle.STRICT);
    private static final Pattern NUMBER = Pattern.compile("[0-9]+(\\.[0-9]+)?");

    static class Seed {
        String Currency;
        String Level;
        List<User> users;
        List<Menu> drawerMenu;
        List<Menu> homeMenu;
        List<Place> wareHouseFrom;
        List<Place> wareHouseTo;
        List<Place> shippingType;
        Checks listCheck;
        List<Noti> notifications;
    }

    static class User {
        int UID;
        String UserName, Password, FirstName, LastName, Email, Phone, Address, Birthday, Avatar, Level, Currency;
        int Gender;
        transient String key, deviceToken;
        transient List<Shop> cart = new ArrayList<>();
        transient List<Order> orders = new ArrayList<>();
    }

    static class Menu {
        int ID;
        String Name, Link;
    }

    static class Place {
        int ID;
        String WareHouseName, ShippingName;
    }

    static class Checks {
        boolean IsShowFeeCheck, IsShowFeePacked, IsShowFeeFastDelivery;
    }

    static class Noti {
        int NotificationID, UID, Type;
        String title, message, Link, Status;
    }

    static class Shop {
        int OrderShopID;
        String shop_id, OrderShopName, Note = "", TotalPriceCNY, TotalPriceVN;
        boolean IsCheckProduct, IsCheckPacked, IsCheckFastDelivery;
        List<Item> ListProduct = new ArrayList<>();
    }

    static class Item {
        int OrderTempID, OrderShopID, Quantity;
        String item_id, site, ProductName, Image, Property, LinkProduct, Brand, PriceCNY, PriceVN, TotalPriceCNY, TotalPriceVN;
    }

    static class Order {
        int OrderID, WareHouseFromID, ShippingTypeID, WareHouseToID;
        Shop shop;
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final Seed data;
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextUser, nextShop = 1, nextItem = 1, nextOrder = 1, nextNoti = 1;

    private ShopService(HttpServer server) {
        this.server = server;
        try (InputStream in = ShopService.class.getResourceAsStream("/shop-data.json")) {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (User u : data.users) nextUser = Math.max(nextUser, u.UID + 1);
        for (Noti n : data.notifications) n.NotificationID = nextNoti++;
    }

    /** Starts the service on 127.0.0.1 at the given port, or at a free one for port 0. */
    public static ShopService start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ShopService service = new ShopService(server);
            server.createContext("/", service::handle);
            server.start();
            return service;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        ShopService service = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println(TAG + " listening at " + service.url());
    }

    // The server runs its handler on one thread, so the state needs no locks.
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/webservice1.asmx/")) {
                String reply = call(path.substring("/webservice1.asmx/".length()), form(ex));
                if (reply == null) send(ex, 404, JSON, fail("Không có hàm " + path));
                else send(ex, 200, JSON, reply);
            } else if (path.endsWith("upload") && ex.getRequestMethod().equals("POST")) {
                send(ex, 200, JSON, upload(ex));
            } else if (files.containsKey(path)) {
                byte[] body = files.get(path);
                String type = URLConnection.guessContentTypeFromName(path);
                ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
                ex.getResponseBody().write(body);
            } else {
                Menu menu = page(path);
                if (menu == null) send(ex, 404, "text/html; charset=utf-8", "<html><body><h1>404</h1></body></html>");
                else send(ex, 200, "text/html; charset=utf-8", "<html><head><title>" + menu.Name + "</title></head><body><h1>"
                        + menu.Name + "</h1><p>" + menu.Name + " - Cam Thạch</p></body></html>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, JSON, fail("Lỗi máy chủ: " + e));
        } finally {
            ex.close();
        }
    }

    private String call(String name, Map<String, String> p) {
        User u = null;
        if (SIGNED.contains(name)) {
            u = user(p);
            if (u == null) return fail("Không tìm thấy tài khoản (UID)");
            // The app matches this text exactly, so it is written by hand.
            if (u.key == null || !u.key.equals(p.get("Key")))
                return "{\"Code\": 101, \"Logout\": \"1\", \"Message\": "
                        + gson.toJson("Tài khoản đã đăng nhập ở nơi khác, vui lòng đăng nhập lại") + "}";
        }
        switch (name) {
            case "Login": return login(p);
            case "Register": return register(p);
            case "ForgotPassword": return forgotPassword(p);
            case "Get_Info": return ok("", "Info", account(u));
            case "UpdateProfile": return updateProfile(p);
            case "ChangePassword": return changePassword(u, p);
            case "LogOut": return logOut(p);
            case "GetAllMenu": return ok("", "ListMenu", data.drawerMenu);
            case "GetMenuMain": return ok("", "ListMenu", data.homeMenu);
            case "GetAllNoti": return getAllNoti(u);
            case "UpdateNoti": return updateNoti(u, p);
            case "AddToCart": return addToCart(u, p);
            case "GetAllCart": return getAllCart(u);
            case "UpdateQuantity": return updateQuantity(u, p);
            case "UpdateNote": return updateNote(u, p);
            case "UpdateShopNote": return updateShopNote(u, p);
            case "deleteOrderTemp": return deleteOrderTemp(u, p);
            case "UpdateFeeCheck":
            case "UpdateFeePacked":
            case "UpdateFastDelivery": return updateFee(u, p, name);
            case "GetListCheck": return ok("", "ListCheck", data.listCheck);
            case "GetWareHouse": return getWareHouse();
            case "CreateOrderCustom": return createOrder(u, p);
            default: return null;
        }
    }

    // accounts

    private String login(Map<String, String> p) {
        String name = opt(p, "UserName"), password = opt(p, "Password");
        if (name.isEmpty() || password.isEmpty()) return fail("Vui lòng nhập tên đăng nhập và mật khẩu");
        User u = find(name);
        if (u == null || !u.Password.equals(password)) return fail("Tên đăng nhập hoặc mật khẩu không đúng");
        u.key = UUID.randomUUID().toString().replace("-", "");
        u.deviceToken = opt(p, "DeviceToken");
        return ok("Đăng nhập thành công", "Key", u.key, "Account", account(u));
    }

    private String register(Map<String, String> p) {
        String name = opt(p, "UserName"), password = opt(p, "Password"), email = opt(p, "Email");
        if (name.isEmpty() || password.isEmpty() || email.isEmpty())
            return fail("Vui lòng nhập tên đăng nhập, mật khẩu và email");
        if (find(name) != null) return fail("Tên đăng nhập đã được sử dụng");
        if (find(email) != null) return fail("Email đã được sử dụng");
        String error = checkProfile(p);
        if (error != null) return fail(error);
        User u = new User();
        u.UID = nextUser++;
        u.UserName = name;
        u.Password = password;
        u.Level = data.Level;
        u.Currency = data.Currency;
        u.Email = u.Phone = u.FirstName = u.LastName = u.Address = u.Birthday = u.Avatar = "";
        setProfile(u, p);
        data.users.add(u);
        note(u, 2, "Chào mừng", "Tài khoản " + name + " đã được tạo");
        return ok("Đăng ký thành công");
    }

    private String forgotPassword(Map<String, String> p) {
        User u = find(opt(p, "Email"));
        if (u == null) return fail("Không tìm thấy tài khoản với email hoặc tên đăng nhập này");
        u.Password = String.format("%06d", random.nextInt(1000000));
        // The e-mail the real service would send.
        System.out.println(TAG + ": mail to " + u.Email + ": mật khẩu mới của " + u.UserName + " là " + u.Password);
        note(u, 2, "Đặt lại mật khẩu", "Mật khẩu mới đã được gửi tới " + u.Email);
        return ok("Mật khẩu mới đã được gửi tới email " + u.Email);
    }

    private String updateProfile(Map<String, String> p) {
        User u = user(p);
        if (u == null) return fail("Không tìm thấy tài khoản (UID)");
        String error = checkProfile(p);
        if (error != null) return fail(error);
        if (p.containsKey("Email") && opt(p, "Email").isEmpty()) return fail("Email không được để trống");
        User other = find(opt(p, "Email"));
        if (other != null && other != u) return fail("Email đã được sử dụng");
        setProfile(u, p);
        note(u, 2, "Cập nhật tài khoản", "Thông tin tài khoản đã được cập nhật");
        return ok("Cập nhật thông tin thành công", "Info", account(u));
    }

    private String changePassword(User u, Map<String, String> p) {
        if (!u.Password.equals(opt(p, "OldPassword"))) return fail("Mật khẩu cũ không đúng");
        if (opt(p, "NewPassword").isEmpty()) return fail("Vui lòng nhập mật khẩu mới");
        u.Password = opt(p, "NewPassword");
        note(u, 2, "Đổi mật khẩu", "Mật khẩu tài khoản đã được thay đổi");
        return ok("Đổi mật khẩu thành công");
    }

    private String logOut(Map<String, String> p) {
        User u = user(p);
        if (u == null) return fail("Không tìm thấy tài khoản (UID)");
        u.key = null;
        u.deviceToken = null;
        return ok("Đăng xuất thành công");
    }

    private String checkProfile(Map<String, String> p) {
        if (!opt(p, "Email").isEmpty() && !opt(p, "Email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "Email không hợp lệ";
        if (p.containsKey("Gender") && !opt(p, "Gender").matches("[01]")) return "Giới tính không hợp lệ (0 Nam, 1 Nữ)";
        if (!opt(p, "Birthday").isEmpty()) {
            try {
                LocalDate.parse(opt(p, "Birthday"), BIRTHDAY);
            } catch (Exception e) {
                return "Ngày sinh phải có dạng dd/MM/yyyy";
            }
        }
        return null;
    }

    private void setProfile(User u, Map<String, String> p) {
        if (p.containsKey("FirstName")) u.FirstName = opt(p, "FirstName");
        if (p.containsKey("LastName")) u.LastName = opt(p, "LastName");
        if (p.containsKey("Email")) u.Email = opt(p, "Email");
        if (p.containsKey("Phone")) u.Phone = opt(p, "Phone");
        if (p.containsKey("Address")) u.Address = opt(p, "Address");
        if (p.containsKey("Birthday")) u.Birthday = opt(p, "Birthday");
        if (p.containsKey("Gender")) u.Gender = Integer.parseInt(opt(p, "Gender"));
        if (p.containsKey("Avatar")) u.Avatar = opt(p, "Avatar");
    }

    private Map<String, Object> account(User u) {
        return map("UID", u.UID, "UserName", u.UserName, "FirstName", u.FirstName, "LastName", u.LastName,
                "Email", u.Email, "Phone", u.Phone, "Address", u.Address, "Birthday", u.Birthday, "Gender", u.Gender,
                "Avatar", u.Avatar, "Level", u.Level, "Currency", u.Currency);
    }

    // notifications

    private String getAllNoti(User u) {
        List<Noti> list = new ArrayList<>();
        for (Noti n : data.notifications) if (n.UID == u.UID) list.add(0, n);
        return ok(list.isEmpty() ? "Bạn chưa có thông báo nào" : "", "ListNoti", list);
    }

    private String updateNoti(User u, Map<String, String> p) {
        int id = number(p, "NotificationID");
        for (Noti n : data.notifications) {
            if (n.UID == u.UID && n.NotificationID == id) {
                n.Status = "2";
                return ok("Đã đánh dấu thông báo là đã đọc");
            }
        }
        return fail("Không tìm thấy thông báo (NotificationID)");
    }

    private void note(User u, int type, String title, String message) {
        Noti n = new Noti();
        n.NotificationID = nextNoti++;
        n.UID = u.UID;
        n.Type = type;
        n.title = title;
        n.message = message;
        n.Link = "";
        n.Status = "1";
        data.notifications.add(n);
    }

    // cart

    private String addToCart(User u, Map<String, String> p) {
        String shopId = opt(p, "shop_id");
        if (shopId.isEmpty()) return fail("Thiếu mã shop (shop_id)");
        String name = opt(p, "title_translated").isEmpty() ? opt(p, "title_origin") : opt(p, "title_translated");
        if (name.isEmpty()) return fail("Thiếu tên sản phẩm (title_origin)");
        String price = price(opt(p, "price_promotion"));
        if (price == null) price = price(opt(p, "price_origin"));
        if (price == null) return fail("Giá sản phẩm không hợp lệ (price_origin, price_promotion)");
        int quantity = number(p, "quantity");
        if (quantity < 1) return fail("Số lượng không hợp lệ (quantity)");
        Shop shop = null;
        for (Shop s : u.cart) if (s.shop_id.equals(shopId)) shop = s;
        if (shop == null) {
            shop = new Shop();
            shop.OrderShopID = nextShop++;
            shop.shop_id = shopId;
            shop.OrderShopName = opt(p, "shop_name").isEmpty() ? shopId : opt(p, "shop_name");
            u.cart.add(shop);
        }
        Item item = new Item();
        item.OrderTempID = nextItem++;
        item.OrderShopID = shop.OrderShopID;
        item.Quantity = quantity;
        item.PriceCNY = price;
        item.ProductName = name;
        item.item_id = opt(p, "item_id");
        item.site = opt(p, "site");
        item.Image = opt(p, "image_model").isEmpty() ? opt(p, "image_origin") : opt(p, "image_model");
        item.Property = opt(p, "property_translated").isEmpty() ? opt(p, "property") : opt(p, "property_translated");
        item.LinkProduct = opt(p, "link_origin");
        item.Brand = opt(p, "brand");
        shop.ListProduct.add(item);
        prices(u);
        return ok("Đã thêm sản phẩm vào giỏ hàng", "OrderShopID", shop.OrderShopID, "OrderTempID", item.OrderTempID,
                "TotalPriceCNY", item.TotalPriceCNY, "TotalPriceVN", item.TotalPriceVN);
    }

    private String getAllCart(User u) {
        prices(u);
        return ok(u.cart.isEmpty() ? "Hiện tại không có sản phẩm nào trong giỏ hàng của bạn." : "", "ListOrderShop", u.cart);
    }

    private String updateQuantity(User u, Map<String, String> p) {
        Item item = item(u, p, "OrderTemp");
        if (item == null) return fail("Không tìm thấy sản phẩm trong giỏ hàng (OrderTemp)");
        int quantity = number(p, "Quantity");
        if (quantity < 1) return fail("Số lượng không hợp lệ (Quantity)");
        item.Quantity = quantity;
        prices(u);
        return ok("Cập nhật số lượng thành công", "Quantity", item.Quantity, "TotalPriceCNY", item.TotalPriceCNY,
                "TotalPriceVN", item.TotalPriceVN);
    }

    private String updateNote(User u, Map<String, String> p) {
        Item item = item(u, p, "OrderTemp");
        if (item == null) return fail("Không tìm thấy sản phẩm trong giỏ hàng (OrderTemp)");
        if (!p.containsKey("Note")) return fail("Thiếu ghi chú (Note)");
        item.Brand = opt(p, "Note");
        return ok("Cập nhật ghi chú thành công");
    }

    private String updateShopNote(User u, Map<String, String> p) {
        Shop shop = shop(u, opt(p, "OrderShopID"));
        if (shop == null) return fail("Không tìm thấy shop trong giỏ hàng (OrderShopID)");
        if (!p.containsKey("Note")) return fail("Thiếu ghi chú (Note)");
        shop.Note = opt(p, "Note");
        return ok("Cập nhật ghi chú thành công");
    }

    private String deleteOrderTemp(User u, Map<String, String> p) {
        Shop shop = shop(u, opt(p, "OrderShopID"));
        if (shop == null) return fail("Không tìm thấy shop trong giỏ hàng (OrderShopID)");
        Item item = item(u, p, "OrderTempID");
        if (item == null || !shop.ListProduct.remove(item))
            return fail("Không tìm thấy sản phẩm trong shop này (OrderTempID)");
        if (shop.ListProduct.isEmpty()) u.cart.remove(shop);
        return ok("Đã xóa sản phẩm khỏi giỏ hàng");
    }

    private String updateFee(User u, Map<String, String> p, String name) {
        Shop shop = shop(u, opt(p, "OrderShopID"));
        if (shop == null) return fail("Không tìm thấy shop trong giỏ hàng (OrderShopID)");
        String chk = opt(p, "chk");
        if (!chk.equals("true") && !chk.equals("false")) return fail("Giá trị chk phải là true hoặc false");
        boolean on = chk.equals("true");
        if (name.equals("UpdateFeeCheck")) shop.IsCheckProduct = on;
        else if (name.equals("UpdateFeePacked")) shop.IsCheckPacked = on;
        else shop.IsCheckFastDelivery = on;
        return ok("Cập nhật thành công");
    }

    private String getWareHouse() {
        return ok("", "WateHouse", map("WareHouseFrom", data.wareHouseFrom, "WareHouseTo", data.wareHouseTo,
                "ShippingType", data.shippingType));
    }

    // wareship holds one "shopId-fromId-shippingId-toId|" entry per shop of listshop "shopId|".
    private String createOrder(User u, Map<String, String> p) {
        List<Shop> chosen = new ArrayList<>();
        for (String id : opt(p, "listshop").split("\\|")) {
            if (id.isEmpty()) continue;
            Shop shop = shop(u, id);
            if (shop == null) return fail("Không tìm thấy shop " + id + " trong giỏ hàng (listshop)");
            if (!chosen.contains(shop)) chosen.add(shop);
        }
        if (chosen.isEmpty()) return fail("Không có đơn nào được chọn (listshop)");
        Map<Shop, int[]> ways = new HashMap<>();
        for (String entry : opt(p, "wareship").split("\\|")) {
            if (entry.isEmpty()) continue;
            String[] parts = entry.split("-");
            if (parts.length != 4) return fail("Sai dạng wareship: " + entry);
            Shop shop = shop(u, parts[0]);
            if (shop == null) return fail("Không tìm thấy shop " + parts[0] + " trong giỏ hàng (wareship)");
            if (!has(data.wareHouseFrom, parts[1])) return fail("Kho đi không hợp lệ: " + parts[1]);
            if (!has(data.shippingType, parts[2])) return fail("Hình thức vận chuyển không hợp lệ: " + parts[2]);
            if (!has(data.wareHouseTo, parts[3])) return fail("Kho đến không hợp lệ: " + parts[3]);
            ways.put(shop, new int[]{Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3])});
        }
        for (Shop shop : chosen)
            if (!ways.containsKey(shop)) return fail("Thiếu kho và hình thức vận chuyển của shop " + shop.OrderShopName);
        prices(u);
        StringBuilder placed = new StringBuilder();
        for (Shop shop : chosen) {
            Order order = new Order();
            order.OrderID = nextOrder++;
            order.WareHouseFromID = ways.get(shop)[0];
            order.ShippingTypeID = ways.get(shop)[1];
            order.WareHouseToID = ways.get(shop)[2];
            order.shop = shop;
            u.orders.add(order);
            u.cart.remove(shop);
            placed.append(placed.length() == 0 ? "" : ", ").append("#").append(order.OrderID).append(" (")
                    .append(shop.OrderShopName).append(", ").append(shop.TotalPriceVN).append(" đ)");
        }
        note(u, 1, "Đặt hàng thành công", "Đã đặt " + chosen.size() + " đơn hàng: " + placed);
        return ok("Đặt hàng thành công " + chosen.size() + " đơn");
    }

    // Unit prices in VND and the totals follow the account's rate and the quantities.
    private void prices(User u) {
        BigDecimal rate = new BigDecimal(u.Currency.replace(",", ""));
        for (Shop shop : u.cart) {
            BigDecimal cny = BigDecimal.ZERO, vn = BigDecimal.ZERO;
            for (Item item : shop.ListProduct) {
                BigDecimal price = new BigDecimal(item.PriceCNY), quantity = BigDecimal.valueOf(item.Quantity);
                BigDecimal priceVN = price.multiply(rate).setScale(0, RoundingMode.HALF_UP);
                item.PriceVN = priceVN.toPlainString();
                item.TotalPriceCNY = plain(price.multiply(quantity));
                item.TotalPriceVN = priceVN.multiply(quantity).toPlainString();
                cny = cny.add(price.multiply(quantity));
                vn = vn.add(priceVN.multiply(quantity));
            }
            shop.TotalPriceCNY = plain(cny);
            shop.TotalPriceVN = vn.toPlainString();
        }
    }

    // upload

    private String upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.toLowerCase().startsWith("multipart/form-data") || !type.contains("boundary="))
            return fail("Yêu cầu tải lên phải là multipart/form-data");
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<String> links = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher field = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (field.find() && field.group(1).equals("images[]") && file.find()) {
                String fileName = file.group(1).replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
                String path = "/files/" + (files.size() + 1) + "-" + fileName;
                files.put(path, Arrays.copyOfRange(body, headEnd + 4, next - 2));
                links.add(url() + path);
            }
            at = next;
        }
        if (links.isEmpty()) return fail("Không có tệp nào trong trường images[]");
        return ok(String.join(",", links));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    // helpers

    private Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            p.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    // The app sends a missing value as the text "null".
    private static String opt(Map<String, String> p, String name) {
        String value = p.get(name);
        return value == null || value.equals("null") ? "" : value.trim();
    }

    private static int number(Map<String, String> p, String name) {
        try {
            return Integer.parseInt(opt(p, name));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String price(String text) {
        Matcher m = NUMBER.matcher(text.replace(",", ""));
        if (!m.find() || new BigDecimal(m.group()).signum() <= 0) return null;
        return plain(new BigDecimal(m.group()));
    }

    private static String plain(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static boolean has(List<Place> places, String id) {
        for (Place place : places) if (String.valueOf(place.ID).equals(id)) return true;
        return false;
    }

    private User user(Map<String, String> p) {
        for (User u : data.users) if (String.valueOf(u.UID).equals(opt(p, "UID"))) return u;
        return null;
    }

    private User find(String nameOrEmail) {
        if (nameOrEmail.isEmpty()) return null;
        for (User u : data.users)
            if (u.UserName.equalsIgnoreCase(nameOrEmail) || u.Email.equalsIgnoreCase(nameOrEmail)) return u;
        return null;
    }

    private static Shop shop(User u, String id) {
        for (Shop shop : u.cart) if (String.valueOf(shop.OrderShopID).equals(id.trim())) return shop;
        return null;
    }

    private static Item item(User u, Map<String, String> p, String name) {
        for (Shop shop : u.cart)
            for (Item item : shop.ListProduct) if (String.valueOf(item.OrderTempID).equals(opt(p, name))) return item;
        return null;
    }

    private Menu page(String path) {
        for (List<Menu> menus : Arrays.asList(data.drawerMenu, data.homeMenu))
            for (Menu menu : menus) if (path.equals(menu.Link)) return menu;
        return null;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private String ok(String message, Object... pairs) {
        Map<String, Object> reply = map("Code", 102, "Message", message);
        reply.putAll(map(pairs));
        return gson.toJson(reply);
    }

    private String fail(String message) {
        return gson.toJson(map("Code", 101, "Message", message));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

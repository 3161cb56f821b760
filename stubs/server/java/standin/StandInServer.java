/*
 * 替身：本类是应用后端服务器（http://203.0.113.10/ 上应用调用的接口）的替身。
 * 真实后端无法获得，这里用 com.sun.net.httpserver 写一个小而可用的替代：内存中的状态，
 * 接口、参数名、{flag, msg, result} 信封与应用的调用（action/TempAction.java 及各响应类）一致。
 * 应用自己无法创建的数据（故障类型、电工、会员等级、资讯、系统消息、关于我们、分享、版本、支付配置）
 * 来自 /standin/seed.json。短信验证码打印到控制台，测试可用 lastCode(phone) 读取。
 * 运行：java standin.StandInServer [端口，默认 8089]，应用以 -Dapi.host=http://127.0.0.1:端口 指向它。
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Answers the app's backend routes from in-memory state held in the fields below; every request
 * runs inside synchronized(this) in serve, and the public query methods are synchronized too, so a
 * test reading state never sees a half-applied request.
 */
public class StandInServer {

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/**
	 * Compact 14-digit stamp with no separators, used inside order numbers and upload file names.
	 */
	private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
	/**
	 * One day in milliseconds (86,400,000), used for membership extension and for rounding days
	 * up.
	 */
	private static final long DAY = 24L * 3600 * 1000;
	/** 附近电工的搜索半径（米） */
	private static final double RADIUS = 30000;

	private final HttpServer http;
	private final Seed seed;
	/**
	 * Source for private keys, online tags and SMS codes; used only while the server lock is held.
	 */
	private final Random random = new Random();
	/** "方法 路径" → 处理方法 */
	private final Map<String, Handler> routes = new HashMap<>();
	/**
	 * Per-kind id counters read and bumped by next(); each kind ("account", "order", "pay",
	 * "message", ...) counts on its own.
	 */
	private final Map<String, Integer> seqs = new HashMap<>();

	// 内存中的状态
	private final Map<String, Account> accounts = new LinkedHashMap<>();
	/**
	 * Keyed by mordId; insertion order is creation order, which ordersOf reverses to list the
	 * newest first.
	 */
	private final Map<String, Order> orders = new LinkedHashMap<>();
	private final List<Comment> comments = new ArrayList<>();
	/**
	 * Top-up and membership pay orders in creation order; payOrder searches them by number.
	 */
	private final List<PayOrder> payOrders = new ArrayList<>();
	/**
	 * Wallet ledger lines; burseList walks the list backwards to show the newest first.
	 */
	private final List<Entry> entries = new ArrayList<>();
	private final List<Collection> collections = new ArrayList<>();
	private final List<Message> messages = new ArrayList<>();
	private final List<Feedback> feedbacks = new ArrayList<>();
	/**
	 * Keyed by storeFileName: seed images, the file under the seed's apk name, and uploads, all
	 * served by download.
	 */
	private final Map<String, StoredFile> files = new HashMap<>();
	/**
	 * One key per phone, handed out by privateKey and consumed by registerCode.
	 */
	private final Map<String, String> privateKeys = new HashMap<>();
	/**
	 * Keyed "purpose:phone" with purpose "reg" or "forget", so a registration code cannot reset a
	 * password and the reverse.
	 */
	private final Map<String, Code> codes = new HashMap<>();
	/**
	 * Newest code per phone whatever its purpose, kept only for lastCode; checkCode never reads
	 * it.
	 */
	private final Map<String, String> lastCodes = new HashMap<>();

	// ---------------------------------------------------------------- 对外的 API

	/** 在 127.0.0.1 的 port 端口（0 = 任选空闲端口）上启动 */
	public static StandInServer start(int port) {
		// Failures while building the server (missing seed, port already bound) surface as
		// UncheckedIOException, so callers need no checked-exception handling.
		try {
			StandInServer s = new StandInServer(port);
			s.http.start();
			return s;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void main(String[] args) {
		StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
		System.out.println("替身服务器已启动：http://127.0.0.1:" + s.port() + "  （应用设置 -Dapi.host=http://127.0.0.1:" + s.port() + "）");
	}

	public int port() {
		// The port actually bound, so after start(0) this is the one the system chose.
		return http.getAddress().getPort();
	}

	public void stop() {
		// A delay of 0 closes at once without waiting for exchanges still in progress.
		http.stop(0);
	}

	/** 最近一次发往该手机号的短信验证码，没有则为 null */
	public synchronized String lastCode(String phone) {
		return lastCodes.get(phone);
	}

	/** 按手机号（登录名）查账号，没有则为 null */
	public synchronized Account account(String phone) {
		// Linear scan over all accounts; a null phone matches nothing, and a third-party account
		// that has not bound a phone is never found here.
		for (Account a : accounts.values()) if (phone != null && phone.equals(a.phone)) return a;
		return null;
	}

	public synchronized Account accountById(String museId) {
		return accounts.get(museId);
	}

	/** 像注册接口一样建一个手机号账号（不走验证码），返回 museId */
	public synchronized String addAccount(String phone, String password) {
		// Only duplicates are refused here; phone format and password length are not validated as
		// the register route does.
		if (account(phone) != null) throw new IllegalStateException("手机号已注册: " + phone);
		Account a = newAccount();
		a.phone = phone;
		a.password = password;
		// Default nickname from the last four characters, e.g. a phone ending 5678 gives "用户5678".
		a.nickName = "用户" + tail(phone);
		return a.museId;
	}

	public synchronized Order order(String mordId) {
		return orders.get(mordId);
	}

	/** 该用户的订单，最新的在前 */
	public synchronized List<Order> ordersOf(String museId) {
		List<Order> list = new ArrayList<>();
		// add(0, …) over creation order reverses it, giving the newest first.
		for (Order o : orders.values()) if (o.userId.equals(museId)) list.add(0, o);
		return list;
	}

	/** 钱包余额，用户不存在则为 null */
	public synchronized BigDecimal balance(String museId) {
		Account a = accounts.get(museId);
		return a == null ? null : a.balance;
	}

	public synchronized List<Feedback> feedbacks() {
		// A copy, so callers may iterate while later requests add more.
		return new ArrayList<>(feedbacks);
	}

	/** 用户收藏的资讯 sinfId，先收藏的在前 */
	public synchronized List<String> collectionsOf(String museId) {
		List<String> ids = new ArrayList<>();
		for (Collection c : collections) if (c.userId.equals(museId)) ids.add(c.sinfId);
		return ids;
	}

	/** 已存文件（上传的或种子图片）的内容，没有则为 null */
	public synchronized byte[] file(String storeFileName) {
		StoredFile f = files.get(storeFileName);
		// Returns the stored array itself, not a copy.
		return f == null ? null : f.bytes;
	}

	/** 运营操作：电工端完成订单，订单进入状态 6（已完成）；同 POST /operator/finishOrder.do?orderId= */
	public synchronized void finishOrder(String mordId) {
		Order o = orders.get(mordId);
		if (o == null) throw new Fail("订单不存在");
		// Any other status, 6 included, is refused, so finishing the same order twice fails.
		if (!"1".equals(o.status) && !"2".equals(o.status) && !"4".equals(o.status) && !"5".equals(o.status)) throw new Fail("当前状态不能完成订单");
		o.status = "6";
		// The user learns of it through an in-app message that messageList returns.
		notifyUser(o.userId, "订单已完成", "订单" + o.number + "已完成服务，欢迎为师傅评价。");
	}

	/** 运营操作：发布新版本号；同 POST /operator/publishVersion.do?versionCode= */
	public synchronized void setVersionCode(int versionCode) {
		// Changes the shared seed map, so versionInfo reports the new code on the next request.
		seed.version.put("versionCode", String.valueOf(versionCode));
	}

	// ---------------------------------------------------------------- 数据

	public static class Account {
		/**
		 * Strings exactly as the app receives them; phone and password stay null for a third-party
		 * account until binding sets them.
		 */
		public String museId, phone, password, nickName = "", image = "", sex = "0", birthday = "",
				mechType = "", type = "1", qqOpenId = "", wxOpenId = "", vipLevelId = "";
		/** 由第三方登录建立的账号：空密码也可访问私有接口 */
		public boolean thirdParty;
		/**
		 * Kept at scale 2 by money() on every change, e.g. 0.00.
		 */
		public BigDecimal balance = money(BigDecimal.ZERO);
		/** 会员到期时间（毫秒），0 = 不是会员 */
		public long vipUntil;
	}

	/**
	 * status is a string code: createOrder sets 1, cancelOrder 9, finishOrder 6 and saveComment 8;
	 * orderList also groups 2, 3, 4, 5 and 7.
	 */
	public static class Order {
		public String mordId, number, userId, electricianId, faultTypeId, expectTime, remark,
				serveAddress, detailAddress, status, createTime;
		/**
		 * Metres as the app sent them in mordDistance, rounded to a whole number; 0 when not a
		 * number.
		 */
		public int distance;
	}

	public static class Feedback {
		public String userId, content, contact, type;
	}

	static class Comment {
		/**
		 * level is the rating as a plain decimal string such as "4.5", parsed back by score.
		 */
		String userId, electricianId, content, level, time;
		List<String> images;
	}

	/** 充值单（CZ）或会员单（hyg） */
	static class PayOrder {
		/**
		 * A null levelId marks a top-up order; otherwise the order buys that membership level,
		 * which is how payOrder tells the two apart.
		 */
		String id, number, userId, levelId, createTime;
		BigDecimal price;
		/**
		 * Set once by payOrder; a later report of the same order changes nothing.
		 */
		boolean paid;
	}

	static class Entry {
		/**
		 * price is a scale-2 string; direction is "1" for a top-up and "2" for a withdrawal.
		 */
		String userId, price, number, time, direction, content;
	}

	static class Collection {
		String id, userId, sinfId;
	}

	static class Message {
		String id, userId, title, content, time;
		/**
		 * Set when the message page is opened; messageList reports it inverted, read as mmmeIsRead
		 * "0".
		 */
		boolean read;
	}

	static class StoredFile {
		byte[] bytes;
		String type;
	}

	static class Code {
		/**
		 * Six digits, zero-padded.
		 */
		String value;
		/**
		 * Epoch milliseconds, ten minutes after sending.
		 */
		long expires;
	}

	static class Seed {
		/**
		 * Bond amount as a decimal string; createOrder requires a balance of at least this much.
		 */
		String userBond;
		/**
		 * Lists of string maps, read straight from seed.json by Gson.
		 */
		List<Map<String, String>> faultTypes, vipLevels, categories, articles, messages;
		List<Electrician> electricians;
		Map<String, String> project, share, version, alipay, wxpay, images;
	}

	static class Electrician {
		String museId, museNickName, museUserName, museLoginName, museImage, museStatus;
		/**
		 * ratingSum, ratingCount and pastOrders are seed history that score and totalOrder add
		 * this server's comments and orders to.
		 */
		double lat, lng, ratingSum;
		int ratingCount, pastOrders;
		/**
		 * mftyIds of the fault types this electrician handles.
		 */
		List<String> faults;
	}

	/** 失败的回答：{flag, msg} */
	static class Fail extends RuntimeException {
		private static final long serialVersionUID = 1L;
		/**
		 * 0 for most failures; createOrder uses 2 when the balance is below the bond.
		 */
		final int flag;

		Fail(String msg) {
			this(0, msg);
		}

		Fail(int flag, String msg) {
			super(msg);
			this.flag = flag;
		}
	}

	/** 非 JSON 的回答（HTML、文件） */
	static class Raw {
		final int status;
		final String type;
		/**
		 * Sent as is with the given status and Content-Type; JSON replies are turned into this by
		 * json().
		 */
		final byte[] body;

		Raw(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}
	}

	static class Upload {
		/**
		 * The name the client gave in the part's filename; only its extension is used.
		 */
		String fileName;
		byte[] data;
	}

	static class Req {
		/**
		 * Scheme and authority the client used, taken from the Host header and prefixed to
		 * download links.
		 */
		String base;
		/**
		 * Query and body fields merged; a body field replaces a query field of the same name.
		 */
		final Map<String, String> params = new HashMap<>();
		final List<Upload> uploads = new ArrayList<>();

		/** 参数值（去掉首尾空白），缺少时为 "" */
		String p(String name) {
			String v = params.get(name);
			// Trimming makes " 5 " and "5" equal; login and auth read params directly, so
			// passwords are compared untrimmed.
			return v == null ? "" : v.trim();
		}

		int i(String name, int def) {
			try {
				// Empty or non-numeric text gives def, e.g. page=abc falls back to the caller's
				// default of 1.
				return Integer.parseInt(p(name));
			} catch (NumberFormatException e) {
				return def;
			}
		}
	}

	interface Handler {
		/**
		 * A returned Raw is sent as is; anything else is wrapped as JSON with HTTP 200; business
		 * errors are thrown as Fail.
		 */
		Object handle(Req r) throws Exception;
	}

	// ---------------------------------------------------------------- 启动与分发

	private StandInServer(int port) throws IOException {
		// The seed comes from the classpath; a missing resource fails startup with IOException.
		try (InputStream in = StandInServer.class.getResourceAsStream("/standin/seed.json")) {
			if (in == null) throw new IOException("找不到 /standin/seed.json");
			seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
		}
		for (Map.Entry<String, String> e : seed.images.entrySet()) {
			// Each seed image is generated: the value, e.g. "#3366CC", has its first character
			// dropped and the rest read as hex RGB, giving a 96×96 solid PNG.
			putFile(e.getKey(), png(Integer.parseInt(e.getValue().substring(1), 16), 96, 96), "image/png");
		}
		// The seed's apk name is served as a short UTF-8 text carrying the version code, with the
		// APK content type.
		putFile(seed.version.get("apk"), ("替身安装包 versionCode " + seed.version.get("versionCode")).getBytes(StandardCharsets.UTF_8),
				"application/vnd.android.package-archive");
		// Routes must be in place before the server takes requests.
		registerRoutes();
		// Bound to the loopback address, so only clients on this machine can connect; backlog 0
		// leaves the system default.
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		// A single root context; dispatch does the routing itself by method and exact path.
		http.createContext("/", this::serve);
	}

	private void serve(HttpExchange ex) throws IOException {
		Object reply;
		try {
			// One request at a time; the synchronized public methods wait on the same lock.
			synchronized (this) {
				reply = dispatch(ex);
			}
		} catch (Fail f) {
			// Business failures go out as HTTP 200 with {flag, msg} and no result, so the app
			// reads the error from the envelope.
			reply = env(f.flag, f.getMessage(), null);
		} catch (Exception e) {
			e.printStackTrace();
			// Unexpected exceptions are printed and answered with HTTP 500, the exception text in
			// msg.
			reply = json(500, env(0, "服务器错误：" + e, null));
		}
		Raw raw = reply instanceof Raw ? (Raw) reply : json(200, reply);
		ex.getResponseHeaders().set("Content-Type", raw.type);
		// A length of -1 tells HttpServer there is no body; 0 would mean chunked.
		ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
		// Closing the body stream completes the exchange.
		try (OutputStream out = ex.getResponseBody()) {
			out.write(raw.body);
		}
	}

	private Object dispatch(HttpExchange ex) throws Exception {
		Req r = new Req();
		String path = ex.getRequestURI().getPath();
		String host = ex.getRequestHeaders().getFirst("Host");
		// Links built later use the address and port the client reached; without a Host header the
		// loopback address and bound port are used.
		r.base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
		// The query is parsed before the body, so body fields win on duplicate names.
		parseForm(ex.getRequestURI().getRawQuery(), r.params);
		byte[] body;
		try (InputStream in = ex.getRequestBody()) {
			// The whole body is read into memory, which the multipart boundary search needs.
			body = in.readAllBytes();
		}
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
			parseForm(new String(body, StandardCharsets.UTF_8), r.params);
		} else if (type != null && type.startsWith("multipart/")) {
			// The boundary may be quoted: boundary="abc" and boundary=abc both give abc.
			Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
			if (m.find()) parseMultipart(body, m.group(1), r);
		}
		// Key is method, space, path; a GET to a POST-only path finds no route.
		Handler h = routes.get(ex.getRequestMethod() + " " + path);
		// Unknown routes get HTTP 404 with an envelope, not a Fail, which would be sent as 200.
		if (h == null) return json(404, env(0, "接口不存在：" + ex.getRequestMethod() + " " + path, null));
		return h.handle(r);
	}

	private void on(String method, String path, Handler h) {
		// Registering the same key again replaces the earlier handler.
		routes.put(method + " " + path, h);
	}

	private void registerRoutes() {
		// 账号
		on("POST", "/app/public/account/privateKey.do", this::privateKey);
		on("POST", "/app/public/system/registerCode.do", this::registerCode);
		on("POST", "/app/public/account/sendForgetCode.do", this::sendForgetCode);
		on("POST", "/app/public/account/doForget.do", this::doForget);
		on("POST", "/app/public/system/appUserRegister.do", this::register);
		on("POST", "/app/public/mall/userLogin.do", this::login);
		on("POST", "/app/public/mall/thirdpartyRegister.do", this::thirdParty);
		on("POST", "/app/public/system/appUseBinding.do", this::binding);
		on("POST", "/app/public/system/queryMemberInfoById.do", this::queryMember);
		on("POST", "/app/public/mall/updateMemberUser.do", this::updateMember);
		on("POST", "/common/file/uploadUEImg.do", this::upload);
		on("GET", "/common/file/download.do", this::download);
		// 预约
		on("POST", "/app/public/faultType/list.do", this::faultTypes);
		on("POST", "/app/public/userApp/index.do", this::homeWiremen);
		on("POST", "/app/public/user/orderWireman.do", this::orderWiremen);
		on("POST", "/app/public/user/wiremanData.do", this::wiremanData);
		on("POST", "/app/public/user/reservationData.do", this::reservationData);
		// Returns the bond amount that createOrder demands.
		on("GET", "/app/public/user/faultPrice.do", r -> ok("", obj("userBond", seed.userBond)));
		on("POST", "/app/public/user/createOrder.do", this::createOrder);
		on("POST", "/app/public/user/orderList.do", this::orderList);
		on("POST", "/app/public/user/orderDetails.do", this::orderDetails);
		on("POST", "/app/private/user/updateOrder.do", this::cancelOrder);
		on("POST", "/app/private/user/saveMallOrderComment.do", this::saveComment);
		on("POST", "/app/public/user/commentList.do", this::commentList);
		// 钱包、会员、支付
		on("POST", "/app/public/user/burse.do", this::burse);
		on("POST", "/app/public/user/burseList.do", this::burseList);
		on("POST", "/app/private/electrician/saveWithdrawals.do", this::withdraw);
		on("POST", "/app/private/mall/saveMallOrder.do", this::saveMallOrder);
		// Both payment configs need a signed-in user and are returned from the seed unchanged.
		on("GET", "/app/private/mall/getAlipayInfo.do", r -> payConfig(r, seed.alipay));
		on("GET", "/app/private/mall/getWxpayInfo.do", r -> payConfig(r, seed.wxpay));
		// One handler for both paths; the flag selects top-up orders (false) or membership orders
		// (true).
		on("POST", "/app/private/mall/payOrder.do", r -> payOrder(r, false));
		on("POST", "/app/private/user/payOrder.do", r -> payOrder(r, true));
		on("POST", "/app/private/user/createMemberLevelOrder.do", this::createLevelOrder);
		on("POST", "/app/private/user/getMemberLevelById.do", this::vipDay);
		on("GET", "/app/public/user/getMemberLevel.do", r -> ok("", seed.vipLevels));
		on("GET", "/app/public/user/getMemberLevelDetail.do", this::levelPage);
		// 资讯、收藏、消息
		on("GET", "/app/public/sysinformMessage/getSysTypeList.do", r -> ok("", seed.categories));
		on("GET", "/app/public/sysinformMessage/getSysInformationList.do", this::articleList);
		on("GET", "/app/public/sysinformMessage/getSysInformationDetail.do", this::articlePage);
		on("POST", "/app/private/sysinformMessage/getSysInfoCollectByMuseId.do", this::collectState);
		on("POST", "/app/private/sysinformMessage/saveMemberCollection.do", this::collect);
		on("POST", "/app/private/sysinformMessage/deleteMemberCollection.do", this::uncollect);
		on("POST", "/app/public/user/collectList.do", this::collectList);
		on("POST", "/app/private/sysinformMessage/getMallMessagePage.do", this::messageList);
		on("GET", "/app/public/sysinformMessage/getMallMessageDetail.do", this::messagePage);
		// 其他
		on("POST", "/app/public/user/saveFeedBack.do", this::feedback);
		on("GET", "/app/public/electrician/getProject.do", this::project);
		on("POST", "/app/public/sysinformMessage/getShare.do", this::share);
		on("POST", "/app/public/electrician/getClientprojectconfig.do", this::versionInfo);
		// 运营（电工端与后台的操作，不在本应用内）
		on("POST", "/operator/finishOrder.do", r -> {
			// Takes only orderId; a Fail from finishOrder comes back as a flag-0 envelope.
			finishOrder(r.p("orderId"));
			return ok("订单已完成", obj("mordId", r.p("orderId")));
		});
		on("POST", "/operator/publishVersion.do", r -> {
			// A missing or non-numeric versionCode gives -1 and is refused; 0 is accepted.
			int v = r.i("versionCode", -1);
			if (v < 0) throw new Fail("版本号不正确");
			setVersionCode(v);
			return ok("版本已发布", obj("versionCode", String.valueOf(v)));
		});
	}

	// ---------------------------------------------------------------- 账号

	private Object privateKey(Req r) {
		// phone() checks the number before any key is made.
		String phone = phone(r.p("phone"));
		// Masking the sign bit keeps the value non-negative; asking again replaces the phone's
		// earlier key.
		String key = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
		privateKeys.put(phone, key);
		return ok("获取成功", key);
	}

	private Object registerCode(Req r) {
		String phone = phone(r.p("phone"));
		String key = privateKeys.get(phone);
		// The key must equal the latest one issued for this phone.
		if (key == null || !key.equals(r.p("privateKey"))) throw new Fail("验证信息已失效，请重新获取验证码");
		// Only presence of dataStr is checked, not its content.
		if (r.p("dataStr").isEmpty()) throw new Fail("请先完成滑动验证");
		// Removed before sending, so each key yields one code; another code needs a new key.
		privateKeys.remove(phone);
		sendCode("reg", phone);
		return ok("验证码已发送", "");
	}

	private Object sendForgetCode(Req r) {
		String phone = phone(r.p("phone"));
		// Unknown phones are refused before a code is made; no private key is needed here, unlike
		// registration.
		if (account(phone) == null) throw new Fail("该手机号未注册");
		if (r.p("dataStr").isEmpty()) throw new Fail("请先完成滑动验证");
		sendCode("forget", phone);
		return ok("验证码已发送", "");
	}

	private Object doForget(Req r) {
		String phone = phone(r.p("phone"));
		Account a = account(phone);
		if (a == null) throw new Fail("该手机号未注册");
		// Password length is checked before the code, so a bad password does not use up the code.
		String pwd = password(r.p("password"));
		checkCode("forget", phone, r.p("code"));
		a.password = pwd;
		return ok("密码重置成功，请使用新密码登录", "");
	}

	private Object register(Req r) {
		String phone = phone(r.p("userName"));
		// Every check runs before addAccount, so a failed request creates no account and leaves
		// the code valid.
		if (account(phone) != null) throw new Fail("该手机号已注册");
		String pwd = password(r.p("password"));
		checkCode("reg", phone, r.p("code"));
		Account a = accounts.get(addAccount(phone, pwd));
		// museType defaults to "1"; museMechType is stored as sent, even empty.
		a.type = r.p("museType").isEmpty() ? "1" : r.p("museType");
		a.mechType = r.p("museMechType");
		// Registration signs the user in at once: the reply has the same fields as login.
		return ok("注册成功", loginInfo(a));
	}

	private Object login(Req r) {
		String phone = r.p("museLoginName");
		if (phone.isEmpty()) throw new Fail("请输入手机号码");
		Account a = account(phone);
		if (a == null) throw new Fail("该账号未注册");
		// Compares the raw musePassword, untrimmed and null when missing; an account with a null
		// password cannot log in here.
		if (a.password == null || !a.password.equals(r.params.get("musePassword"))) throw new Fail("账号或密码错误");
		return ok("登录成功", loginInfo(a));
	}

	private Object thirdParty(Req r) {
		// type "2" is QQ and "1" WeChat, each matched on its own open-id field.
		boolean qq = "2".equals(r.p("type"));
		if (!qq && !"1".equals(r.p("type"))) throw new Fail("不支持的登录方式");
		String openId = qq ? r.p("museQqName") : r.p("museWechatName");
		if (openId.isEmpty()) throw new Fail("授权信息不完整");
		Account a = null;
		// The loop keeps the last matching account.
		for (Account x : accounts.values()) if (openId.equals(qq ? x.qqOpenId : x.wxOpenId)) a = x;
		// The first sign-in creates an account without phone or password; later sign-ins with the
		// same open id reuse it and keep its stored profile.
		if (a == null) {
			a = newAccount();
			a.thirdParty = true;
			if (qq) a.qqOpenId = openId;
			else a.wxOpenId = openId;
			a.nickName = r.p("museNickName");
			a.image = r.p("museImage");
			// Only "1" or "2" are kept as sex; anything else becomes "0".
			a.sex = "1".equals(r.p("museSex")) || "2".equals(r.p("museSex")) ? r.p("museSex") : "0";
			a.type = r.p("userType").isEmpty() ? "1" : r.p("userType");
		}
		return ok("登录成功", loginInfo(a));
	}

	private Object binding(Req r) {
		String phone = phone(r.p("phone"));
		Account a = accounts.get(r.p("museId"));
		if (a == null) throw new Fail("用户不存在");
		// Only an account without a phone can bind, so a bound number cannot be changed here.
		if (a.phone != null) throw new Fail("该账号已绑定手机号");
		Account other = account(phone);
		if (other != null) throw new Fail("该手机号已被其他账号使用");
		String pwd = password(r.p("passWord"));
		// Takes a "reg" code, so the code comes from the registration SMS flow.
		checkCode("reg", phone, r.p("code"));
		a.phone = phone;
		// Sets the password that login and auth check from now on.
		a.password = pwd;
		return ok("绑定成功", loginInfo(a));
	}

	private Object queryMember(Req r) {
		Account a = user(r.p("museId"));
		// No password needed; the balance is formatted to two places, e.g. 12.5 gives "12.50", and
		// several fields are fixed as "" or "0".
		return ok("", obj("museAddress", "", "museBrithday", a.birthday, "museCommunToken", "",
				"museEpurse", money(a.balance).toPlainString(), "museImage", a.image, "museMechType", a.mechType,
				"museNickName", a.nickName, "museOrderFlag", "0", "museSex", a.sex, "museType", a.type, "museUserName", ""));
	}

	private Object updateMember(Req r) {
		Account a = user(r.p("museId"));
		String sex = r.p("museSex"), birthday = r.p("museBrithday");
		// Every check comes before any change, so a rejected request leaves the profile as it was.
		if (!sex.isEmpty() && !sex.matches("[012]")) throw new Fail("性别不正确");
		if (!birthday.isEmpty()) {
			LocalDate d;
			try {
				// Only the ISO form yyyy-MM-dd parses, e.g. 1990-05-01.
				d = LocalDate.parse(birthday);
			} catch (Exception e) {
				throw new Fail("生日格式不正确");
			}
			if (d.isAfter(LocalDate.now())) throw new Fail("生日不能晚于今天");
		}
		// An empty field means keep, so a field cannot be cleared through this route.
		if (!r.p("museNickName").isEmpty()) a.nickName = r.p("museNickName");
		if (!r.p("museImage").isEmpty()) a.image = r.p("museImage");
		if (!sex.isEmpty()) a.sex = sex;
		if (!birthday.isEmpty()) a.birthday = birthday;
		return ok("修改成功", "");
	}

	/** 应用每次上传一张图片（file0） */
	private Object upload(Req r) {
		// Replies with a bare map of flag, msg, state and title instead of the usual envelope; on
		// failure state repeats msg.
		if (r.uploads.isEmpty() || r.uploads.get(0).data.length == 0) return obj("flag", 0, "msg", "没有收到文件", "state", "没有收到文件");
		Upload u = r.uploads.get(0);
		// Extension from the client's name: .png, .jpg or .jpeg; anything else is stored as png.
		Matcher m = Pattern.compile("\\.(png|jpe?g)$").matcher(u.fileName.toLowerCase(Locale.ROOT));
		String ext = m.find() ? m.group(1) : "png";
		// The counter after the stamp keeps names unique within one second, e.g. the third
		// upload's name ends in _3.jpg.
		String name = "up" + LocalDateTime.now().format(STAMP) + "_" + next("file", 0) + "." + ext;
		putFile(name, u.data, ext.equals("png") ? "image/png" : "image/jpeg");
		// title carries the stored name, which is later passed back as storeFileName.
		return obj("flag", 1, "msg", "上传成功", "state", "SUCCESS", "title", name);
	}

	private Object download(Req r) {
		StoredFile f = files.get(r.p("storeFileName"));
		// A missing file gets a plain-text 404 instead of an envelope.
		if (f == null) return new Raw(404, "text/plain;charset=UTF-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
		return new Raw(200, f.type, f.bytes);
	}

	// ---------------------------------------------------------------- 预约与订单

	private Object faultTypes(Req r) {
		List<Map<String, String>> list = new ArrayList<>();
		// Exact match on mftyType; an empty parameter matches only entries whose mftyType is
		// empty.
		for (Map<String, String> t : seed.faultTypes) if (t.get("mftyType").equals(r.p("mftyType"))) list.add(t);
		return ok("", list);
	}

	private Object homeWiremen(Req r) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Electrician e : near(r, r.p("mftyId"))) {
			// Only electricians with status "0" appear, with numeric lat/lng; orderWiremen lists
			// every status with string coordinates.
			if ("0".equals(e.museStatus)) list.add(obj("lat", e.lat, "lng", e.lng));
		}
		return ok("", list);
	}

	private Object orderWiremen(Req r) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Electrician e : near(r, r.p("mftyId"))) {
			list.add(obj("museId", e.museId, "lat", String.valueOf(e.lat), "lng", String.valueOf(e.lng)));
		}
		// An empty list still succeeds, with msg set.
		return ok(list.isEmpty() ? "附近暂无电工" : "", list);
	}

	private Object wiremanData(Req r) {
		Electrician e = electrician(r.p("museId"));
		List<Map<String, Object>> list = new ArrayList<>();
		// Walked backwards, so the newest comments come first.
		for (int i = comments.size() - 1; i >= 0; i--) {
			Comment c = comments.get(i);
			if (!c.electricianId.equals(e.museId)) continue;
			// The commenter's current nickname and image are looked up at reply time.
			Account u = accounts.get(c.userId);
			list.add(obj("userImage", u.image, "userNickName", u.nickName, "commentTime", c.time,
					"mocoCommentContent", c.content, "commentImg", String.join(",", c.images), "mocolevel", c.level));
		}
		return ok("", obj("museImage", e.museImage, "museNickName", e.museNickName, "score", score(e),
				"totalOrder", String.valueOf(totalOrder(e)), "distance", distanceTo(e, r), "museStatus", e.museStatus, "comments", list));
	}

	private Object reservationData(Req r) {
		Electrician e = electrician(r.p("museId"));
		return ok("", obj("museImage", e.museImage, "museUserName", e.museUserName, "score", score(e),
				"totalOrder", String.valueOf(totalOrder(e))));
	}

	private Object createOrder(Req r) {
		Account a = user(r.p("mordUserId"));
		Electrician e = electrician(r.p("mordMemberId"));
		Map<String, String> fault = faultType(r.p("mordFualtType"));
		// The order of checks decides the message: user, electrician, fault type, service offered,
		// status, addresses, then balance.
		if (!e.faults.contains(fault.get("mftyId"))) throw new Fail("该电工不提供此项服务");
		if (!"0".equals(e.museStatus)) throw new Fail("电工忙碌中,请选择其他电工");
		if (r.p("mordServeAddress").isEmpty()) throw new Fail("上门地址不能为空");
		if (r.p("mordDetaileAddress").isEmpty()) throw new Fail("详情地址不能为空");
		// The balance is only compared with the bond and left unchanged; flag 2 marks this case.
		if (a.balance.compareTo(new BigDecimal(seed.userBond)) < 0) throw new Fail(2, "余额不足，请先预存保证金" + seed.userBond + "元");
		Order o = new Order();
		// Order ids count up from 1.
		o.mordId = String.valueOf(next("order", 0));
		o.number = orderNumber("DD", o.mordId);
		o.userId = a.museId;
		o.electricianId = e.museId;
		o.faultTypeId = fault.get("mftyId");
		o.expectTime = r.p("expectTime");
		o.remark = r.p("mordRemark");
		o.serveAddress = r.p("mordServeAddress");
		o.detailAddress = r.p("mordDetaileAddress");
		try {
			// e.g. "1234.6" gives 1235; empty or text gives 0.
			o.distance = (int) Math.round(Double.parseDouble(r.p("mordDistance")));
		} catch (NumberFormatException ex) {
			o.distance = 0;
		}
		o.status = "1";
		o.createTime = now();
		orders.put(o.mordId, o);
		notifyUser(a.museId, "预约成功", "您预约的" + e.museNickName + "（" + fault.get("mftyName") + "）订单" + o.number + "已提交，等待师傅接单。");
		return ok("预约成功", obj("mordId", o.mordId));
	}

	private Object orderList(Req r) {
		Account a = user(r.p("museId"));
		String type = r.p("type");
		List<String> states;
		// type 2 is statuses 1, 2, 4, 5; type 3 is 6, 7, 8; type 4 is 3 and 9; type 1 is all; any
		// other type fails.
		if ("2".equals(type)) states = Arrays.asList("1", "2", "4", "5");
		else if ("3".equals(type)) states = Arrays.asList("6", "7", "8");
		else if ("4".equals(type)) states = Arrays.asList("3", "9");
		else if ("1".equals(type)) states = null;
		else throw new Fail("订单类型不正确");
		List<Map<String, Object>> list = new ArrayList<>();
		// ordersOf lists the newest first; paging is applied after filtering.
		for (Order o : ordersOf(a.museId)) {
			if (states != null && !states.contains(o.status)) continue;
			list.add(obj("mordId", o.mordId, "mftyName", faultType(o.faultTypeId).get("mftyName"), "mordStatus", o.status,
					"mordOrderNumber", o.number, "mordServeAddress", o.serveAddress, "mordDetilsAddress", o.detailAddress,
					"mordExpectTime", o.expectTime));
		}
		// "page" holds the page count, not the item count.
		return ok("", obj("page", pages(r, list.size()), "data", page(r, list)));
	}

	private Object orderDetails(Req r) {
		Order o = orders.get(r.p("mordId"));
		if (o == null) throw new Fail("订单不存在");
		Electrician e = electrician(o.electricianId);
		Account a = accounts.get(o.userId);
		// phone is empty for an account that has no bound phone.
		return ok("", obj("distance", o.distance, "mordCreateTime", o.createTime, "mordOrderNumber", o.number,
				"mordPayType", "", "phone", orEmpty(a.phone), "userName", a.nickName, "mftyName", faultType(o.faultTypeId).get("mftyName"),
				"mordDetaileAddress", o.detailAddress, "mordExpectTime", o.expectTime, "mordRemark", o.remark,
				"mordServeAddress", o.serveAddress, "mordStatus", o.status, "museImage", e.museImage,
				"museLoginName", e.museLoginName, "museUserName", e.museUserName, "score", score(e),
				"totalOrder", String.valueOf(totalOrder(e))));
	}

	private Object cancelOrder(Req r) {
		Account a = auth(r);
		Order o = ownOrder(a, r.p("mordId"));
		// Only status 1 or 2 can be cancelled; status 9 then drops the order from totalOrder.
		if (!"1".equals(o.status) && !"2".equals(o.status)) throw new Fail("当前状态不能取消订单");
		o.status = "9";
		notifyUser(a.museId, "订单已取消", "订单" + o.number + "已取消。");
		return ok("订单已取消", "");
	}

	private Object saveComment(Req r) {
		Account a = auth(r);
		Order o = ownOrder(a, r.p("mocoOrderId"));
		// Only finished orders (6) take a comment; setting 8 afterwards allows one comment per
		// order.
		if (!"6".equals(o.status)) throw new Fail("该订单不能评价");
		// The rating may be a decimal: "4.50" is stored as "4.5" and "5.0" as "5".
		BigDecimal level = decimal(r.p("mocoLevel"), "请选择评分");
		if (level.compareTo(BigDecimal.ONE) < 0 || level.compareTo(new BigDecimal(5)) > 0) throw new Fail("评分应在1到5之间");
		Comment c = new Comment();
		c.userId = a.museId;
		c.electricianId = o.electricianId;
		c.content = r.p("mocoCommentContent");
		c.level = level.stripTrailingZeros().toPlainString();
		c.images = new ArrayList<>();
		// Comma list of image names with blanks and spaces dropped, e.g. "a.png, ,b.png" gives
		// [a.png, b.png].
		for (String s : r.p("mocoImage").split(",")) if (!s.trim().isEmpty()) c.images.add(s.trim());
		c.time = now();
		comments.add(c);
		o.status = "8";
		return ok("评价成功", "");
	}

	private Object commentList(Req r) {
		Account a = user(r.p("museId"));
		List<Map<String, Object>> all = new ArrayList<>();
		// Comments this user wrote, newest first, each with the electrician's current score.
		for (int i = comments.size() - 1; i >= 0; i--) {
			Comment c = comments.get(i);
			if (!c.userId.equals(a.museId)) continue;
			Electrician e = electrician(c.electricianId);
			all.add(obj("museNickName", e.museNickName, "museImage", e.museImage, "score", score(e),
					"totalOrder", String.valueOf(totalOrder(e)), "useNickName", a.nickName, "useImage", a.image,
					"currentScore", c.level, "content", c.content, "createTime", c.time, "mocoImage", c.images));
		}
		return ok("", obj("page", pages(r, all.size()), "data", page(r, all)));
	}

	// ---------------------------------------------------------------- 钱包、会员、支付

	private Object burse(Req r) {
		Account a = user(r.p("museId"));
		// No password needed; two decimal places.
		return ok("", obj("epuerse", money(a.balance).toPlainString()));
	}

	private Object burseList(Req r) {
		Account a = user(r.p("museId"));
		List<Map<String, Object>> all = new ArrayList<>();
		for (int i = entries.size() - 1; i >= 0; i--) {
			Entry e = entries.get(i);
			if (e.userId.equals(a.museId)) all.add(obj("meloPrice", e.price, "meloOrderNumber", e.number, "meloTime", e.time,
					"meloDirection", e.direction, "meloContent", e.content));
		}
		// totalCount holds the page count from pages(), not the number of entries.
		return ok("", obj("totalCount", pages(r, all.size()), "data", page(r, all)));
	}

	private Object withdraw(Req r) {
		Account a = auth(r);
		BigDecimal amount = decimal(r.p("mwapPrice"), "提现金额不正确");
		// Checks in order: parseable, at least 100, at most two decimals, within balance, account
		// given; e.g. 100.005 fails on decimals, 150 against a balance of 120 fails on balance.
		if (amount.compareTo(new BigDecimal(100)) < 0) throw new Fail("提现金额不能小于100元");
		if (amount.scale() > 2) throw new Fail("提现金额最多两位小数");
		if (amount.compareTo(a.balance) > 0) throw new Fail("余额不足，当前余额" + money(a.balance).toPlainString() + "元");
		if (r.p("mwapAccountNumber").isEmpty()) throw new Fail("请填写收款账号");
		// Deducted at once; the ledger line carries no order number.
		a.balance = money(a.balance.subtract(amount));
		entry(a.museId, amount, "", "2", "提现");
		// The message shows only the last four characters of the account number.
		notifyUser(a.museId, "提现申请已提交", "您申请提现" + money(amount).toPlainString() + "元，将转入尾号"
				+ tail(r.p("mwapAccountNumber")) + "的账户。");
		return ok("提现申请已提交", "");
	}

	private Object saveMallOrder(Req r) {
		Account a = auth(r);
		BigDecimal price = decimal(r.p("meorPrice"), "金额格式不正确");
		// Must be positive with at most two decimals: 0 and 1.234 fail; 50 is stored as 50.00.
		if (price.signum() <= 0 || price.scale() > 2) throw new Fail("金额格式不正确");
		// Creates an unpaid top-up order; the balance changes only when payOrder reports it paid.
		PayOrder p = newPayOrder(a, "CZ", money(price), null);
		return ok("", obj("meorId", p.id, "meorOrderNumber", p.number, "meorPrice", p.price.toPlainString(),
				"meorType", r.p("meorType").isEmpty() ? "1" : r.p("meorType"), "meorUserId", a.museId, "meorCreateTime", p.createTime,
				"meorPayTime", "", "meorOuttradeNumber", ""));
	}

	/** mall/payOrder.do（充值单）与 user/payOrder.do（会员单）：客户端报告的支付结果 */
	private Object payOrder(Req r, boolean member) {
		Account a = auth(r);
		// outTradeNo wins; tradeNo is used only when outTradeNo is empty.
		String number = r.p("outTradeNo").isEmpty() ? r.p("tradeNo") : r.p("outTradeNo");
		PayOrder p = null;
		// The order must belong to the caller and be of this route's kind, so a membership order
		// cannot be settled on the top-up route or the reverse; the last match wins.
		for (PayOrder x : payOrders) if (x.number.equals(number) && x.userId.equals(a.museId) && member == (x.levelId != null)) p = x;
		if (p == null) throw new Fail("订单不存在");
		// Reporting a paid order again succeeds without any change.
		if (p.paid) return ok("订单已支付", "");
		p.paid = true;
		if (p.levelId != null) {
			Map<String, String> level = level(p.levelId);
			a.vipLevelId = p.levelId;
			// Extends from the later of now and the current end: 10 days left plus a year gives
			// 375 days; an expired membership gets 365 days from now.
			a.vipUntil = Math.max(a.vipUntil, System.currentTimeMillis()) + 365 * DAY;
			notifyUser(a.museId, "会员开通成功", "您已开通" + level.get("mlevName") + "，有效期延长一年。");
		} else {
			// A top-up credits the price and writes a ledger line with direction "1".
			a.balance = money(a.balance.add(p.price));
			entry(a.museId, p.price, p.number, "1", "充值");
			notifyUser(a.museId, "充值成功", "您已成功充值" + p.price.toPlainString() + "元。");
		}
		return ok("支付成功", "");
	}

	private Object createLevelOrder(Req r) {
		Account a = auth(r);
		Map<String, String> level = level(r.p("mlorLevelId"));
		BigDecimal price = decimal(r.p("mlorPrice"), "价格不正确");
		// compareTo ignores scale, so "98" matches "98.00".
		if (price.compareTo(new BigDecimal(level.get("mlevPrice"))) != 0) throw new Fail("价格与会员等级不符");
		PayOrder p = newPayOrder(a, "hyg", price, level.get("mlevId"));
		return ok("", obj("mlorId", p.id, "mlorLevelId", p.levelId, "mlorOrderNumber", p.number, "mlorPrice", level.get("mlevPrice"),
				"mlorUserId", a.museId, "mlorCreateTime", p.createTime, "mlorPayTime", "", "mlorPayType", "", "mlorOuttradeNumber", ""));
	}

	private Object vipDay(Req r) {
		Account a = auth(r);
		long left = a.vipUntil - System.currentTimeMillis();
		// Partial days round up: 1.5 days left gives 2; expired or never a member gives 0.
		long days = left <= 0 ? 0 : (left + DAY - 1) / DAY;
		// The image is sent only while membership lasts and a level is set.
		String image = days > 0 && !a.vipLevelId.isEmpty() ? level(a.vipLevelId).get("mlevImage") : "";
		return ok("", obj("day", String.valueOf(days), "mlevImage", image));
	}

	private Object levelPage(Req r) {
		Map<String, String> l = find(seed.vipLevels, "mlevId", r.p("mlevId"));
		// An unknown id gives an HTML 404 page.
		if (l == null) return page404();
		return html(l.get("mlevName"), l.get("mlevPrice") + "元/年", l.get("mlevImage"), l.get("mlevIntro"));
	}

	// ---------------------------------------------------------------- 资讯、收藏、消息

	private Object articleList(Req r) {
		String type = r.p("sityId"), key = r.p("key").toLowerCase(Locale.ROOT);
		List<Map<String, String>> all = new ArrayList<>();
		for (Map<String, String> a : seed.articles) {
			// An empty sityId or key means no filter on it; key matches name or content, ignoring
			// case.
			if (!type.isEmpty() && !type.equals(a.get("sityId"))) continue;
			if (!key.isEmpty() && !a.get("sinfName").toLowerCase(Locale.ROOT).contains(key)
					&& !a.get("sinfContent").toLowerCase(Locale.ROOT).contains(key)) continue;
			all.add(a);
		}
		// sinfCreateTime is compared as text, descending, which is newest first only when every
		// entry uses one zero-padded format.
		all.sort((x, y) -> y.get("sinfCreateTime").compareTo(x.get("sinfCreateTime")));
		// "size" carries the page count, as a string.
		return ok("", obj("size", String.valueOf(pages(r, all.size())), "source", page(r, all)));
	}

	private Object articlePage(Req r) {
		Map<String, String> a = find(seed.articles, "sinfId", r.p("sinfId"));
		if (a == null) return page404();
		return html(a.get("sinfName"), a.get("sinfCreateTime"), a.get("sinfImage"), a.get("sinfContent"));
	}

	private Object collectState(Req r) {
		Collection c = findCollection(auth(r), r.p("sinfId"));
		// status "1" with the collection id when collected, otherwise "0" and an empty id.
		return ok("", obj("status", c == null ? "0" : "1", "mcolId", c == null ? "" : c.id));
	}

	private Object collect(Req r) {
		Account a = auth(r);
		Collection c = findCollection(a, r.p("sinfId"));
		// Collecting again succeeds without adding a duplicate.
		if (c == null) {
			c = new Collection();
			c.id = String.valueOf(next("collection", 0));
			c.userId = a.museId;
			c.sinfId = r.p("sinfId");
			collections.add(c);
		}
		return ok("收藏成功", "");
	}

	private Object uncollect(Req r) {
		Account a = auth(r);
		for (Collection c : collections) {
			if (c.id.equals(r.p("mcolId")) && c.userId.equals(a.museId)) {
				// Returns right after remove, so the for-each loop never resumes on the changed
				// list.
				collections.remove(c);
				return ok("已取消收藏", "");
			}
		}
		throw new Fail("收藏记录不存在");
	}

	private Object collectList(Req r) {
		Account a = user(r.p("museId"));
		List<Map<String, String>> all = new ArrayList<>();
		for (int i = collections.size() - 1; i >= 0; i--) {
			Collection c = collections.get(i);
			if (!c.userId.equals(a.museId)) continue;
			// findCollection checked the article against the seed when it was collected, so it is
			// found here.
			Map<String, String> art = find(seed.articles, "sinfId", c.sinfId);
			all.add(obj("sinfId", c.sinfId, "sinfName", art.get("sinfName"), "sinfContent", art.get("sinfContent"),
					"sinfImage", art.get("sinfImage")));
		}
		// totalCount is the item count here, unlike burseList.
		return ok("", obj("totalCount", String.valueOf(all.size()), "data", page(r, all)));
	}

	private Object messageList(Req r) {
		Account a = auth(r);
		List<Map<String, String>> list = new ArrayList<>();
		for (int i = messages.size() - 1; i >= 0; i--) {
			Message m = messages.get(i);
			// All of the user's messages, newest first and not paged; mmmeIsRead is "0" for read
			// and "1" for unread.
			if (m.userId.equals(a.museId)) list.add(obj("mmmeId", m.id, "mmmeTitle", m.title, "mmmeContent", m.content,
					"mmmeCreateTime", m.time, "mmmeIsRead", m.read ? "0" : "1"));
		}
		return ok("", obj("source", list));
	}

	private Object messagePage(Req r) {
		for (Message m : messages) {
			if (m.id.equals(r.p("mmmeId"))) {
				// Looked up by id alone; opening the page marks the message read.
				m.read = true;
				return html(m.title, m.time, null, m.content);
			}
		}
		return page404();
	}

	// ---------------------------------------------------------------- 其他

	private Object feedback(Req r) {
		Account a = user(r.p("mfeeUserId"));
		// Content and contact are required; type is stored as sent, even empty.
		if (r.p("mfeeContent").isEmpty()) throw new Fail("请输入内容");
		if (r.p("mfeeContactType").isEmpty()) throw new Fail("请输入联系方式");
		Feedback f = new Feedback();
		f.userId = a.museId;
		f.content = r.p("mfeeContent");
		f.contact = r.p("mfeeContactType");
		f.type = r.p("mfeeType");
		feedbacks.add(f);
		return ok("提交成功，感谢您的反馈", "");
	}

	private Object project(Req r) {
		// A copy, so rewriting proImage into a full download URL leaves the seed unchanged.
		Map<String, String> p = new LinkedHashMap<>(seed.project);
		p.put("proImage", fileUrl(r, p.get("proImage")));
		return ok("", p);
	}

	private Object share(Req r) {
		Map<String, String> s = new LinkedHashMap<>(seed.share);
		// android is a download link to the file under the seed's apk name, built from the
		// caller's Host.
		s.put("android", fileUrl(r, seed.version.get("apk")));
		return ok("", s);
	}

	private Object versionInfo(Req r) throws Exception {
		// The URL is itself URL-encoded, e.g. ':' becomes %3A, before it goes into the JSON.
		return ok("", obj("versionCode", seed.version.get("versionCode"),
				"path", URLEncoder.encode(fileUrl(r, seed.version.get("apk")), "UTF-8")));
	}

	// ---------------------------------------------------------------- 帮助方法

	private Account newAccount() {
		Account a = new Account();
		// The first account id is 1001, since this counter starts from base 1000.
		a.museId = String.valueOf(next("account", 1000));
		accounts.put(a.museId, a);
		// Each new account gets its own copy of every seed message.
		for (Map<String, String> m : seed.messages) notifyUser(a.museId, m.get("title"), m.get("content"));
		return a;
	}

	/** logs "0"：第三方账号还没有绑定手机号 */
	private Map<String, Object> loginInfo(Account a) {
		// museOnlineTag is random on each call and is not stored.
		return obj("museId", a.museId, "logs", a.phone == null ? "0" : "1", "musePayUserId", a.museId, "museBrithday", a.birthday,
				"museOnlineTag", Long.toHexString(random.nextLong() & Long.MAX_VALUE));
	}

	/** 私有接口的身份检查：museId + musePwd；第三方账号接受空密码 */
	private Account auth(Req r) {
		Account a = accounts.get(r.p("museId"));
		if (a == null) throw new Fail("请先登录");
		// musePwd is read raw; a missing one counts as empty.
		String pwd = r.params.get("musePwd") == null ? "" : r.params.get("musePwd");
		// e.g. a phone account sending an empty musePwd fails, while an unbound third-party
		// account sending an empty one passes.
		if (!(a.password != null && a.password.equals(pwd)) && !(a.thirdParty && pwd.isEmpty())) throw new Fail("登录信息已失效，请重新登录");
		return a;
	}

	private Account user(String museId) {
		// Checks existence only, no password; public routes use this.
		Account a = accounts.get(museId);
		if (a == null) throw new Fail("用户不存在");
		return a;
	}

	private Object payConfig(Req r, Map<String, String> config) {
		// The result is unused; the call is there to fail for unknown users or wrong passwords.
		auth(r);
		return ok("", config);
	}

	private PayOrder newPayOrder(Account a, String prefix, BigDecimal price, String levelId) {
		PayOrder p = new PayOrder();
		// One "pay" counter serves top-up and membership orders, so their ids never collide.
		p.id = String.valueOf(next("pay", 0));
		p.number = orderNumber(prefix, p.id);
		p.userId = a.museId;
		p.levelId = levelId;
		p.price = price;
		p.createTime = now();
		payOrders.add(p);
		return p;
	}

	private static String orderNumber(String prefix, String id) {
		// prefix, 14-digit stamp, then the id padded to four digits: id 7 with prefix DD ends in
		// 0007; ids above 9999 take more digits.
		return prefix + LocalDateTime.now().format(STAMP) + String.format("%04d", Integer.parseInt(id));
	}

	private static BigDecimal decimal(String value, String failMsg) {
		try {
			// Empty or malformed text throws NumberFormatException, turned into a Fail with the
			// given message.
			return new BigDecimal(value);
		} catch (NumberFormatException e) {
			throw new Fail(failMsg);
		}
	}

	private Order ownOrder(Account a, String mordId) {
		Order o = orders.get(mordId);
		// Another user's order is answered exactly like a missing one.
		if (o == null || !o.userId.equals(a.museId)) throw new Fail("订单不存在");
		return o;
	}

	private Electrician electrician(String museId) {
		// Electricians come only from the seed; none are created while running.
		for (Electrician e : seed.electricians) if (e.museId.equals(museId)) return e;
		throw new Fail("电工不存在");
	}

	/** 种子列表里 key 为 id 的一项，没有则为 null */
	private static Map<String, String> find(List<Map<String, String>> list, String key, String id) {
		// The first match wins.
		for (Map<String, String> m : list) if (m.get(key).equals(id)) return m;
		return null;
	}

	private Map<String, String> faultType(String id) {
		Map<String, String> t = find(seed.faultTypes, "mftyId", id);
		if (t == null) throw new Fail("故障类型不存在");
		return t;
	}

	private Map<String, String> level(String id) {
		Map<String, String> l = find(seed.vipLevels, "mlevId", id);
		if (l == null) throw new Fail("会员等级不存在");
		return l;
	}

	/** 用户对该资讯的收藏，没有则为 null；资讯不存在（如 sinfId 为空）时失败 */
	private Collection findCollection(Account a, String sinfId) {
		if (find(seed.articles, "sinfId", sinfId) == null) throw new Fail("资讯不存在");
		for (Collection c : collections) if (c.userId.equals(a.museId) && c.sinfId.equals(sinfId)) return c;
		return null;
	}

	/** 位置附近（半径 RADIUS 内）处理该故障的电工，近的在前；mftyId 为 "1"/"2" 时按个人/单位类型筛选 */
	private List<Electrician> near(Req r, String mftyId) {
		double lat, lng;
		try {
			// Both lat and lng must parse, otherwise the request fails.
			lat = Double.parseDouble(r.p("lat"));
			lng = Double.parseDouble(r.p("lng"));
		} catch (NumberFormatException e) {
			throw new Fail("缺少位置信息");
		}
		List<Electrician> list = new ArrayList<>();
		for (Electrician e : seed.electricians) {
			// Skipped when farther than RADIUS or not handling the fault.
			if (metres(lat, lng, e.lat, e.lng) > RADIUS || !handles(e, mftyId)) continue;
			list.add(e);
		}
		// Distances are recomputed for every comparison.
		list.sort((x, y) -> Double.compare(metres(lat, lng, x.lat, x.lng), metres(lat, lng, y.lat, y.lng)));
		return list;
	}

	private boolean handles(Electrician e, String mftyId) {
		// mftyId may be empty (every electrician), a fault type id (that type only), or otherwise
		// a type value such as "1" or "2" matched against the type of each fault the electrician
		// handles.
		if (mftyId.isEmpty()) return true;
		if (find(seed.faultTypes, "mftyId", mftyId) != null) return e.faults.contains(mftyId);
		for (String f : e.faults) if (faultType(f).get("mftyType").equals(mftyId)) return true;
		return false;
	}

	private int distanceTo(Electrician e, Req r) {
		try {
			// Rounded to whole metres.
			return (int) Math.round(metres(Double.parseDouble(r.p("lat")), Double.parseDouble(r.p("lng")), e.lat, e.lng));
		} catch (NumberFormatException ex) {
			return 0;
		}
	}

	private static double metres(double lat1, double lng1, double lat2, double lng2) {
		// Haversine great-circle distance on a sphere of radius 6,371,000 m; one degree of
		// latitude is about 111,195 m.
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	/** 电工评分：以往评分与本应用里的评价的平均，一位小数；没有评价时为 5.0 */
	private String score(Electrician e) {
		double sum = e.ratingSum;
		int n = e.ratingCount;
		for (Comment c : comments) {
			if (c.electricianId.equals(e.museId)) {
				sum += Double.parseDouble(c.level);
				n++;
			}
		}
		// e.g. a seed sum of 45 over 10 ratings plus one comment of 3 gives 48/11 = 4.36, shown as
		// "4.4"; Locale.ROOT keeps the dot as separator.
		return n == 0 ? "5.0" : String.format(Locale.ROOT, "%.1f", sum / n);
	}

	/** 电工接单总数：以往的单数加本应用里未取消、未拒绝的订单 */
	private int totalOrder(Electrician e) {
		int n = e.pastOrders;
		// Excludes statuses 3 and 9; every other order with this electrician counts.
		for (Order o : orders.values()) if (o.electricianId.equals(e.museId) && !"3".equals(o.status) && !"9".equals(o.status)) n++;
		return n;
	}

	private void sendCode(String purpose, String phone) {
		Code c = new Code();
		// 0 to 999999 padded to six digits, e.g. 42 gives "000042".
		c.value = String.format("%06d", random.nextInt(1000000));
		c.expires = System.currentTimeMillis() + 10 * 60 * 1000;
		// Replaces any earlier code of the same purpose and phone, so only the newest works.
		codes.put(purpose + ":" + phone, c);
		lastCodes.put(phone, c.value);
		// Printed to standard output rather than sent.
		System.out.println("[替身短信] 发往 " + phone + " 的验证码：" + c.value);
	}

	private void checkCode(String purpose, String phone, String value) {
		Code c = codes.get(purpose + ":" + phone);
		// An empty code fails first, then a wrong one, then an expired one; an expired code stays
		// stored until replaced.
		if (value.isEmpty()) throw new Fail("请输入验证码");
		if (c == null || !c.value.equals(value)) throw new Fail("验证码错误");
		if (c.expires < System.currentTimeMillis()) throw new Fail("验证码已过期，请重新获取");
		// Removed only on success, so each code works once.
		codes.remove(purpose + ":" + phone);
	}

	private static String phone(String phone) {
		// Exactly 11 digits starting with 1, with no spaces or country prefix.
		if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号码");
		return phone;
	}

	private static String password(String pwd) {
		// Length in chars, 6 to 20 inclusive.
		if (pwd.length() < 6 || pwd.length() > 20) throw new Fail("密码长度为6-20位");
		return pwd;
	}

	private void notifyUser(String userId, String title, String content) {
		Message m = new Message();
		// Message ids are counted across all users.
		m.id = String.valueOf(next("message", 0));
		m.userId = userId;
		m.title = title;
		m.content = content;
		m.time = now();
		messages.add(m);
	}

	private void entry(String userId, BigDecimal price, String number, String direction, String content) {
		Entry e = new Entry();
		e.userId = userId;
		// Stored as a scale-2 string, e.g. 50 gives "50.00".
		e.price = money(price).toPlainString();
		e.number = number;
		e.time = now();
		e.direction = direction;
		e.content = content;
		entries.add(e);
	}

	private int next(String kind, int base) {
		// The first call for a kind returns base + 1, e.g. next("order", 0) gives 1.
		int v = seqs.getOrDefault(kind, base) + 1;
		seqs.put(kind, v);
		return v;
	}

	private void putFile(String name, byte[] bytes, String type) {
		StoredFile f = new StoredFile();
		f.bytes = bytes;
		f.type = type;
		// A file with the same name replaces the earlier one.
		files.put(name, f);
	}

	private static String fileUrl(Req r, String name) {
		// name is appended as it is, without URL encoding.
		return r.base + "/common/file/download.do?storeFileName=" + name;
	}

	private static int pageSize(Req r) {
		int size = r.i("pageSize", 10);
		// Defaults to 10; values below 1 become 10 and values above 100 are capped, e.g. 500 gives
		// 100.
		return size < 1 ? 10 : Math.min(size, 100);
	}

	/** 按 pageSize 分的总页数 */
	private static int pages(Req r, int count) {
		// Ceiling division: 23 items at 10 per page give 3 pages; 0 items give 0.
		return (count + pageSize(r) - 1) / pageSize(r);
	}

	/** 第 page 页（从 1 起） */
	private static <T> List<T> page(Req r, List<T> all) {
		// A page below 1 counts as 1; page 3 at size 10 starts at index 20.
		int size = pageSize(r), from = (Math.max(r.i("page", 1), 1) - 1) * size;
		// A page past the end is an empty list; otherwise a copy of the slice, e.g. indexes 20 to
		// 22 of 23 items.
		return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
	}

	private static BigDecimal money(BigDecimal v) {
		// HALF_UP at two places: 12.345 gives 12.35, 12.344 gives 12.34.
		return v.setScale(2, RoundingMode.HALF_UP);
	}

	private static String now() {
		// The server's local time.
		return LocalDateTime.now().format(TIME);
	}

	private static String orEmpty(String s) {
		return s == null ? "" : s;
	}

	private static String tail(String s) {
		// The last four characters, or the whole string when shorter.
		return s.substring(Math.max(0, s.length() - 4));
	}

	@SuppressWarnings("unchecked")
	private static <V> Map<String, V> obj(Object... kv) {
		Map<String, V> m = new LinkedHashMap<>();
		// Keys and values alternate; insertion order is kept, so JSON fields come out in the order
		// given.
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], (V) kv[i + 1]);
		return m;
	}

	private static Map<String, Object> env(int flag, String msg, Object result) {
		Map<String, Object> m = obj("flag", flag, "msg", msg);
		// result is left out when null, which is how failures look; ok always passes a result, ""
		// when there is nothing.
		if (result != null) m.put("result", result);
		return m;
	}

	private static Map<String, Object> ok(String msg, Object result) {
		return env(1, msg, result);
	}

	private static Raw json(int status, Object reply) {
		// Serialized by GSON without HTML escaping, as UTF-8.
		return new Raw(status, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
	}

	private static Raw page404() {
		return new Raw(404, "text/html;charset=UTF-8", "<html><body><p>页面不存在</p></body></html>".getBytes(StandardCharsets.UTF_8));
	}

	/** 详情页（资讯、消息、会员等级）：标题、副标题、可选的图片与正文段落 */
	private static Raw html(String title, String sub, String image, String text) {
		StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
				+ "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>").append(esc(title)).append("</title></head><body>")
				.append("<h2>").append(esc(title)).append("</h2><p style=\"color:#888\">").append(esc(sub)).append("</p>");
		if (image != null && !image.isEmpty()) {
			// A relative src, so the image loads from the same host as the page.
			b.append("<img style=\"max-width:100%\" src=\"/common/file/download.do?storeFileName=").append(esc(image)).append("\">");
		}
		// Each line of the text becomes its own paragraph; text must not be null.
		for (String p : text.split("\n")) b.append("<p>").append(esc(p)).append("</p>");
		b.append("</body></html>");
		return new Raw(200, "text/html;charset=UTF-8", b.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static String esc(String s) {
		// '&' is replaced first so the entities added by the later replacements are not escaped
		// again.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void parseForm(String raw, Map<String, String> into) {
		if (raw == null || raw.isEmpty()) return;
		for (String pair : raw.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			// A pair without '=' gives its key an empty value; a repeated key keeps the last
			// value.
			String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
			// URLDecoder turns '+' into a space and %XX sequences into UTF-8 characters.
			into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private static void parseMultipart(byte[] body, String boundary, Req r) {
		// ISO-8859-1 maps each char to one byte, so the delimiters match raw body bytes.
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			// "--" straight after a delimiter marks the closing boundary.
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
			// Skips the CRLF that ends the delimiter line.
			start += 2;
			int next = indexOf(body, delim, start);
			int headEnd = indexOf(body, blank, start);
			// Stops at a part with no following delimiter or no blank line ending its headers.
			if (next < 0 || headEnd < 0 || headEnd > next) break;
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			// Data runs from after the blank line (+4 bytes) to the CRLF before the next delimiter
			// (next - 2); the max keeps an empty part from giving a negative range.
			byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
			// The name must start the header or follow ';' or whitespace, so the name inside
			// filename="…" is not taken as the field name.
			Matcher name = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"").matcher(head);
			Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
			String n = name.find() ? name.group(1) : "";
			// A part with a filename becomes an upload, even when empty; others become text
			// params, replacing query or form params of the same name.
			if (file.find()) {
				Upload u = new Upload();
				u.fileName = file.group(1);
				u.data = data;
				r.uploads.add(u);
			} else {
				r.params.put(n, new String(data, StandardCharsets.UTF_8));
			}
			// Continues from the delimiter just found.
			pos = next;
		}
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
			return i;
		}
		return -1;
	}

	/** 一张纯色 PNG（种子图片的占位图） */
	private static byte[] png(int rgb, int w, int h) {
		try {
			ByteArrayOutputStream pixels = new ByteArrayOutputStream();
			// Closing the deflater finishes the compressed stream before pixels is read.
			try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
				for (int y = 0; y < h; y++) {
					// Each scanline begins with PNG filter type 0 (none), then R, G, B bytes.
					z.write(0);
					for (int x = 0; x < w; x++) {
						// write(int) keeps only the low 8 bits, so the shifts pick red, green and
						// blue out of 0xRRGGBB.
						z.write(rgb >> 16);
						z.write(rgb >> 8);
						z.write(rgb);
					}
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// The fixed eight-byte PNG signature.
			out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(ihdr);
			d.writeInt(w);
			d.writeInt(h);
			// Bit depth 8, colour type 2 (RGB), default compression and filter, no interlace.
			d.write(new byte[]{8, 2, 0, 0, 0});
			chunk(out, "IHDR", ihdr.toByteArray());
			chunk(out, "IDAT", pixels.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		// PNG chunk layout: data length, type, data, then a CRC-32 over type and data.
		d.writeInt(data.length);
		d.write(t);
		d.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		// The CRC's low 32 bits, written big-endian.
		d.writeInt((int) crc.getValue());
	}
}

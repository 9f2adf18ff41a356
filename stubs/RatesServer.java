// A local stand-in for the internet exchange-rates server that the app's currency tab reads
// (R.string.rates_base_url). JDK only. It serves
//   GET /currencies    -> {"EUR":"Euro","USD":"US Dollar",...}
//   GET /rates/{BASE}  -> {"base":"USD","date":"2025-01-31","rates":{"EUR":0.9259259259259259,...}}
// with every rate computed from the table below of units per euro; the date is the current UTC day.
// Start by hand: java stubs/RatesServer.java 8089
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Locale;

public final class RatesServer {
  /** Code, name, units of the currency that one euro buys. */
  private static final String[][] TABLE = {
    {"EUR", "Euro", "1"},
    {"USD", "US Dollar", "1.08"},
    {"GBP", "British Pound", "0.85"},
    {"JPY", "Japanese Yen", "160"},
    {"CHF", "Swiss Franc", "0.95"},
    {"CAD", "Canadian Dollar", "1.47"},
    {"AUD", "Australian Dollar", "1.63"},
    {"CNY", "Chinese Yuan", "7.8"},
    {"SEK", "Swedish Krona", "11.5"},
    {"NOK", "Norwegian Krone", "11.6"},
    {"PLN", "Polish Zloty", "4.3"},
    {"INR", "Indian Rupee", "90"},
    {"BRL", "Brazilian Real", "5.9"},
  };

  private static HttpServer server;

  private RatesServer() {
  }

  public static synchronized void start(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(port), 0);
    server.createContext("/currencies", RatesServer::currencies);
    server.createContext("/rates/", RatesServer::rates);
    server.start();
  }

  public static synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
    start(port);
    System.out.println("Rates stand-in listening on http://localhost:" + port + "/");
  }

  private static void currencies(HttpExchange exchange) throws IOException {
    StringBuilder json = new StringBuilder("{");
    for (String[] row : TABLE) {
      if (json.length() > 1) json.append(',');
      json.append('"').append(row[0]).append("\":\"").append(row[1]).append('"');
    }
    send(exchange, 200, json.append('}').toString());
  }

  /** Rate of each currency against base = its units per euro divided by base's units per euro. */
  private static void rates(HttpExchange exchange) throws IOException {
    String base = exchange.getRequestURI().getPath().substring("/rates/".length()).toUpperCase(Locale.ROOT);
    BigDecimal basePerEuro = null;
    for (String[] row : TABLE) {
      if (row[0].equals(base)) basePerEuro = new BigDecimal(row[2]);
    }
    if (basePerEuro == null) {
      send(exchange, 404, "{\"error\":\"unknown base currency\"}");
      return;
    }
    StringBuilder rates = new StringBuilder();
    for (String[] row : TABLE) {
      if (rates.length() > 0) rates.append(',');
      BigDecimal rate = new BigDecimal(row[2]).divide(basePerEuro, MathContext.DECIMAL64);
      rates.append('"').append(row[0]).append("\":").append(rate.stripTrailingZeros().toPlainString());
    }
    send(exchange, 200, "{\"base\":\"" + base + "\",\"date\":\"" + LocalDate.now(ZoneOffset.UTC)
        + "\",\"rates\":{" + rates + "}}");
  }

  private static void send(HttpExchange exchange, int status, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}

// Stands in for the alarm panel (the device) on Wi-Fi: a plain TCP listener on 127.0.0.1, port
// 1400 or args[0], that prints each command the app sends as hex bytes, one line per read. It
// answers nothing, as the app reads no replies.
package device;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class PanelStandIn {

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 1400;
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))) {
            System.out.println("listening on 127.0.0.1:" + port);
            while (true) {
                final Socket client = server.accept();
                new Thread(() -> serve(client)).start();
            }
        } catch (IOException e) {
            System.out.println("stand-in stopped: " + e);
        }
    }

    private static void serve(Socket client) {
        String from = client.getRemoteSocketAddress().toString();
        System.out.println("connected " + from);
        try (Socket socket = client) {
            InputStream in = socket.getInputStream();
            byte[] buffer = new byte[2048];
            int read;
            while ((read = in.read(buffer)) != -1) {
                StringBuilder line = new StringBuilder();
                for (int i = 0; i < read; i++) line.append(String.format("%02x ", buffer[i] & 0xff));
                System.out.println(line.toString().trim());
            }
        } catch (Exception e) {
            System.out.println("error " + from + ": " + e);
        }
        System.out.println("closed " + from);
    }
}

/*
 * Stand-in for the app's video server: serves the files of a folder (stubs/server/files by
 * default) over HTTP on the port it is given, with their Content-Length. A doubled slash in a path
 * counts as one (the download asks for video_url + "/" + name); a missing file answers 404.
 * Run by hand from the project's root: java stubs/server/videoserver/VideoServer.java 8000
 */
package videoserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class VideoServer {
    private final ServerSocket socket;

    public VideoServer(int port, File folder) throws IOException {
        socket = new ServerSocket(port);
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    new Thread(() -> serve(client, folder)).start();
                } catch (IOException closed) {
                    return;
                }
            }
        });
        accept.start();
    }

    // One GET per connection: "GET /path HTTP/1.1", headers, a blank line.
    private static void serve(Socket client, File folder) {
        try (Socket c = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
            String request = in.readLine();
            for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
            }
            File file = new File(folder, request.split(" ")[1].replaceAll("/+", "/"));
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            String status = file.isFile() ? "200 OK" : "404 Not Found";
            OutputStream out = c.getOutputStream();
            out.write(("HTTP/1.1 " + status + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            System.err.println("VideoServer: " + e);
        }
    }

    /** The port it listens on; the one it was given, or a free one for port 0. */
    public int getPort() {
        return socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8000;
        File folder = new File(args.length > 1 ? args[1] : "stubs/server/files");
        VideoServer server = new VideoServer(port, folder);
        System.out.println("Serving " + folder + " on http://localhost:" + server.getPort() + "/ (Ctrl-C stops it)");
    }
}

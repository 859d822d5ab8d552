/*
 * Accept loop of a server reachable only from this device: the constructor binds the socket and
 * starts a daemon thread, and each accepted connection is wrapped in a ResultCallback with the
 * owner and run on the shared executor. If binding fails, serverSocket stays null and no thread
 * starts.
 */
package server;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import app.core.ResultCallback;
import app.handlers.AppSetIdClient;

/** Listens on 127.0.0.1:port and hands each connection to the server's executor. */
public final class LocalServer implements Runnable {
    public ServerSocket serverSocket;
    private final AppSetIdClient owner;

    public LocalServer(AppSetIdClient owner, int port) {
        this.owner = owner;
        try {
            serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
            Thread thread = new Thread(this, "LocalServer");
            // As a daemon, the thread does not keep the process alive.
            thread.setDaemon(true);
            thread.start();
        } catch (IOException e) {
            Log.e("webserver", "cannot listen on port " + port, e);
        }
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                AppSetIdClient.executor.execute(new ResultCallback(socket, 23, owner));
            } catch (Exception e) {
                // Closing the socket ends the loop.
            }
        }
    }
}

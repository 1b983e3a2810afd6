"""Stand-in for the app's config server: serves the given config JSON file at the given address, on loopback.
Usage: python3 stubs/config_server.py ADDRESS CONFIG_JSON"""
import http.server
import sys
from urllib.parse import urlsplit

address, config = urlsplit(sys.argv[1]), sys.argv[2]


class ConfigHandler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        if self.path != address.path:
            self.send_error(404)
            return
        with open(config, "rb") as f:
            body = f.read()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


http.server.HTTPServer((address.hostname, address.port), ConfigHandler).serve_forever()

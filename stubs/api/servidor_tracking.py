"""Stand-in for the tracking web API (RutasURL.GET_RESULT), whose host can't be reached from here.

GET /api/trackings/<number> answers a JSON array of the records in trackings.json whose
nro_tracking equals <number>: empty for a number that it doesn't hold.
Usage: python3 stubs/api/servidor_tracking.py PORT   (listens on 127.0.0.1)
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path

RUTA = "/api/trackings/"
REGISTROS = json.loads((Path(__file__).parent / "trackings.json").read_text(encoding="utf-8"))


class Manejador(BaseHTTPRequestHandler):
    def do_GET(self):
        if not self.path.startswith(RUTA):
            self.send_error(404)
            return
        numero = self.path[len(RUTA):]
        cuerpo = json.dumps([r for r in REGISTROS if r["nro_tracking"] == numero]).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(cuerpo)))
        self.end_headers()
        self.wfile.write(cuerpo)


ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Manejador).serve_forever()

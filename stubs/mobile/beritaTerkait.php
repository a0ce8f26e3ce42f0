<?php
// Stand-in for the app's API server: the articles of category idkategori but article id, newest first.
require __DIR__ . '/lib.php';
answer(array_filter(berita($_GET['idkategori'] ?? ''), fn($b) => $b['id'] !== ($_GET['id'] ?? '')));

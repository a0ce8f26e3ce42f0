<?php
// Stand-in for the app's API server (it can't be had here): what its endpoints share. The data is data.json.
$data = json_decode(file_get_contents(__DIR__ . '/data.json'), true);
$img = 'http://' . $_SERVER['HTTP_HOST'] . '/img/';

function answer($value) {
    header('Content-Type: application/json');
    echo json_encode(array_values($value));
}

function newest($list) {
    usort($list, fn($a, $b) => strcmp($b['datepost'], $a['datepost']));
    return $list;
}

// The articles of category $id, newest first, their covers served by this stand-in.
function berita($id) {
    global $data, $img;
    $list = array_filter($data['berita'], fn($b) => $b['idkategori'] === $id);
    return newest(array_map(fn($b) => ['cover' => $img . $b['cover']] + $b, $list));
}

function people() {
    global $data, $img;
    return array_map(fn($p) => ['pp' => $img . $p['pp']] + $p, $data['people']);
}

-- Words of each visual dictionary category (_parent = VisualMenuItems._title): English word with its Portuguese
-- meaning, the picture (drawable _image) and the sound (asset <_sound>.mp3)
CREATE TABLE VisualVoiceItems (_id INTEGER PRIMARY KEY, _parent TEXT, _phrase TEXT, _image TEXT, _sound TEXT);
INSERT INTO VisualVoiceItems VALUES (1, 'colors', 'Red - Vermelho', 'red_vd', 'red');
INSERT INTO VisualVoiceItems VALUES (2, 'colors', 'Blue - Azul', 'blue_vd', 'blue');
INSERT INTO VisualVoiceItems VALUES (3, 'colors', 'Green - Verde', 'green_vd', 'green');
INSERT INTO VisualVoiceItems VALUES (4, 'colors', 'Yellow - Amarelo', 'yellow_vd', 'yellow');
INSERT INTO VisualVoiceItems VALUES (5, 'house', 'Chair - Cadeira', 'chair_vd', 'chair');
INSERT INTO VisualVoiceItems VALUES (6, 'house', 'Table - Mesa', 'table_vd', 'table');
INSERT INTO VisualVoiceItems VALUES (7, 'house', 'Door - Porta', 'door_vd', 'door');
INSERT INTO VisualVoiceItems VALUES (8, 'house', 'Sofa - Sofá', 'sofa_vd', 'sofa');
INSERT INTO VisualVoiceItems VALUES (9, 'school', 'Book - Livro', 'book_vd', 'book');
INSERT INTO VisualVoiceItems VALUES (10, 'school', 'Pencil - Lápis', 'pencil_vd', 'pencil');
INSERT INTO VisualVoiceItems VALUES (11, 'school', 'Notebook - Caderno', 'notebook_vd', 'notebook');
INSERT INTO VisualVoiceItems VALUES (12, 'school', 'Teacher - Professor', 'teacher_vd', 'teacher');
INSERT INTO VisualVoiceItems VALUES (13, 'shapes', 'Circle - Círculo', 'circle_vd', 'circle');
INSERT INTO VisualVoiceItems VALUES (14, 'shapes', 'Square - Quadrado', 'square_vd', 'square');
INSERT INTO VisualVoiceItems VALUES (15, 'shapes', 'Triangle - Triângulo', 'triangle_vd', 'triangle');
INSERT INTO VisualVoiceItems VALUES (16, 'shapes', 'Rectangle - Retângulo', 'rectangle_vd', 'rectangle');
